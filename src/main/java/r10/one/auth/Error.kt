/*
 * Turns exceptions from service discovery and Ktor HTTP calls into the SDK's Error subclasses,
 * each tagged with an ErrorCode. fromDiscoveryError chooses by exception type. For a
 * ResponseException it first checks the third-level cause for a socket timeout, then hands off to
 * fromKtorError, which chooses by HTTP status. The subclasses differ only by type, except a few
 * that carry extra fields such as the base URL, artifact types, requested scopes or server status.
 */
package r10.one.auth

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException

/**
 * Branches are tested in order; an exception that matches none is returned unchanged, and only
 * serialization failures record baseUrl.
 */
internal fun Exception.fromDiscoveryError(baseUrl: String): Exception = when (this) {
    is SerializationException -> ServiceDiscoveryError(
        code = ErrorCode.IDSD0003,
        message = "Unable to serialize the discovery result",
        baseUrl = baseUrl,
        cause = this
    )
    is SocketTimeoutException -> TimeoutError(
        code = ErrorCode.IDTO0001,
        message = "Time out occurred at discovery socket",
        cause = this
    )
    is HttpRequestTimeoutException -> TimeoutError(
        code = ErrorCode.IDTO0002,
        message = "Time out occurred at discovery endpoint",
        cause = this
    )
    is ResponseException -> {
        // Looks exactly three causes deep; if any link is null or is not a socket timeout, the
        // status mapping is used instead. The new SocketTimeoutException keeps only this
        // exception's message and does not keep this exception as its cause.
        when (this.cause?.cause?.cause) {
            is SocketTimeoutException -> TimeoutError(
                code = ErrorCode.IDTO0003,
                message = "Time out occurred at discovery socket response",
                cause = SocketTimeoutException(this.message),
            )
            else -> this.fromKtorError()
        }
    }
    else -> this
}

/**
 * Maps the response status: 401 or 403 to InvalidSessionError, 408 to TimeoutError, 429 to
 * TooManyAttemptsError, and anything else to ServerError. For example, a 503 gives a ServerError
 * with statusCode 503 and a message ending "(status code = 503)".
 */
internal fun ResponseException.fromKtorError(): Exception {
    val status = this.response.status
    val isIgnoredStatus = (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden)

    return when {
        isIgnoredStatus -> InvalidSessionError(
            code = ErrorCode.IDIS0001,
            message = "API failed with status code ${status.value}",
            cause = this
        )

        status == HttpStatusCode.RequestTimeout -> TimeoutError(
            code = ErrorCode.IDTO0004,
            message = "Request time out occurred",
            cause = this
        )

        status == HttpStatusCode.TooManyRequests -> TooManyAttemptsError(
            code = ErrorCode.IDTM0001,
            message = "Request rejected due to too many attempts",
            cause = this,
        )

        else -> ServerError(
            code = ErrorCode.IDSE0002,
            statusCode = status.value,
            message = "The server failed to handle the request (status code = ${status.value})",
            cause = this
        )
    }
}

/**
 * Base of the SDK's errors: every one carries an [ErrorCode].
 */
abstract class Error(
    val code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)

class InvalidSessionError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

/**
 * Like the other one-line subclasses here, it adds no fields; callers tell errors apart by type
 * and code.
 */
class InvalidParameterError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class InvalidServerResponseError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class MediationRequiredError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class UserPresenceRequiredError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class DeviceNotSecuredError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class BrowserNotFoundError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

/**
 * fromDiscoveryError and fromKtorError build this with IDTO0001 to IDTO0004, one code for each
 * place the timeout was seen.
 */
class TimeoutError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class TooManyAttemptsError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class NetworkError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class GuestLoginError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class UserCancelledError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class FailedConditionError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class ServiceDiscoveryError(
    code: ErrorCode,
    message: String? = null,
    val baseUrl: String = "",
    cause: Throwable? = null
) : Error(code, message, cause)

class UnsupportedArtifactTypeError(
    code: ErrorCode,
    message: String? = null,
    val artifactTypes: Set<String> = emptySet(),
    cause: Throwable? = null
) : Error(code, message, cause)

/**
 * requestScopes comes after cause, so positional callers must pass cause first; requiredUserInfo
 * returns the same set.
 */
class UserInfoRegistrationRequiredError(
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
    val requestScopes: Set<String> = emptySet()
) : Error(code, message, cause) {
    /** The user info the server asks the user to register, as scopes. */
    val requiredUserInfo: Set<String>
        get() = requestScopes
}

/**
 * Here cause comes before message, unlike the other subclasses, so positional arguments swap them.
 * fromKtorError passes them by name and leaves identifier and reason null.
 */
class ServerError(
    code: ErrorCode,
    val statusCode: Int,
    cause: Throwable? = null,
    message: String? = null,
    val identifier: String? = null,
    val reason: String? = null
) : Error(code, message, cause)

/**
 * Neither mapping function in this file returns IOError or AuthorizationRequestError.
 */
class IOError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)

class AuthorizationRequestError(code: ErrorCode, message: String? = null, cause: Throwable? = null) : Error(code, message, cause)
