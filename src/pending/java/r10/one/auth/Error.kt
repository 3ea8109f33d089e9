package r10.one.auth

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException

/**
 * Maps discovery failures to SDK errors; any other exception type is returned unchanged.
 */
internal fun Exception.fromDiscoveryError(baseUrl: String): Exception = when (this) {
    is SerializationException -> ServiceDiscoveryError(
        errorCode = ErrorCode.IDSD0003,
        message = "Unable to serialize the discovery result",
        baseUrl = baseUrl,
        cause = this
    )
    is SocketTimeoutException -> TimeoutError(
        errorCode = ErrorCode.IDTO0001,
        message = "Time out occurred at discovery socket",
        cause = this
    )
    is HttpRequestTimeoutException -> TimeoutError(
        errorCode = ErrorCode.IDTO0002,
        message = "Time out occurred at discovery endpoint",
        cause = this
    )
    is ResponseException -> {
        // A socket timeout that is three causes deep becomes its own timeout error. Its cause is a
        // new SocketTimeoutException with this message, not the original chain.
        when (this.cause?.cause?.cause) {
            is SocketTimeoutException -> TimeoutError(
                errorCode = ErrorCode.IDTO0003,
                message = "Time out occurred at discovery socket response",
                cause = SocketTimeoutException(this.message),
            )
            else -> this.fromKtorError()
        }
    }
    else -> this
}

internal fun ResponseException.fromKtorError(): Exception {
    val status = this.response.status
    // 401 and 403 both mean the session is no longer valid.
    val isIgnoredStatus = (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden)

    // 408 maps to a timeout and 429 to too many attempts. Every other status, 4xx or 5xx, becomes
    // ServerError carrying its code.
    return when {
        isIgnoredStatus -> InvalidSessionError(
            errorCode = ErrorCode.IDIS0001,
            message = "API failed with status code ${status.value}",
            cause = this
        )

        status == HttpStatusCode.RequestTimeout -> TimeoutError(
            errorCode = ErrorCode.IDTO0004,
            message = "Request time out occurred",
            cause = this
        )

        status == HttpStatusCode.TooManyRequests -> TooManyAttemptsError(
            errorCode = ErrorCode.IDTM0001,
            message = "Request rejected due to too many attempts",
            cause = this,
        )

        else -> ServerError(
            errorCode = ErrorCode.IDSE0002,
            statusCode = status.value,
            message = "The server failed to handle the request (status code = ${status.value})",
            cause = this
        )
    }
}
