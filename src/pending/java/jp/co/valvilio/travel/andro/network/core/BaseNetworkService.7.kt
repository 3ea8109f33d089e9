package jp.co.valvilio.travel.andro.network.core

import arrow.core.Either
import com.google.android.gms.internal.measurement.D2_2
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import app.http2.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.createBusyError
import qf.c_2
import java.net.UnknownHostException

/**
 * Foundational network service class that provides core HTTP operations for all network services.
 *
 * This class wraps the Ktor HttpClient and provides reified methods for common HTTP operations
 * with automatic type deserialization. It also provides shared error handling logic via the
 * [putEither] method.
 *
 * @param client The Ktor HTTP client instance used for all network requests.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate", "PublicApiImplicitType")
@OptIn(InternalAPI::class)
open class BaseNetworkService(
    open val client: HttpClient,
) {
    /**
     * Sends an OPTIONS request to the specified path.
     *
     * @param path The URL path for the request.
     * @param block Optional configuration block for the request builder.
     * @return The deserialized response body.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T : Any> options(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): T {
        // The path is checked before any request is built, so an invalid path fails without
        // anything being sent.
        checkPathValidity(path)
        val request = HttpRequestBuilder()
        request.url(path)

        // The caller's block runs before the method is set, so any method it assigns is
        // overwritten and this function's method always wins.
        request.block()

        val method = HttpMethod.Options
        request.method = method
        // Exceptions from executing the request or from deserializing into T reach the caller
        // unchanged; only putEither turns them into a TravelError.
        val rawResponse = HttpStatement(request, client).execute()
        return rawResponse.body<T>()
    }

    /**
     * Sends a PUT request to the specified path.
     *
     * @param path The URL path for the request.
     * @param checkPathValidity Whether to validate the path.
     * @param block Optional configuration block for the request builder.
     * @return The deserialized response body.
     */
    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal suspend inline fun <reified T : Any> put(
        path: String,
        checkPathValidity: Boolean = true,
        block: HttpRequestBuilder.() -> Unit = {},
    ): T {
        // When the caller passes false, the path goes to url() exactly as given.
        if (checkPathValidity) {
            checkPathValidity(path)
        }
        val request = HttpRequestBuilder()
        request.url(path)

        // The method is assigned after the block, so PUT is always sent.
        request.block()

        val method = HttpMethod.Put
        request.method = method
        val rawResponse = HttpStatement(request, client).execute()
        return rawResponse.body<T>()
    }

    /**
     * Sends a PUT request with a request body to the specified path.
     *
     * @param path The URL path for the request.
     * @param body The request body to serialize.
     * @param headers Headers to include in the request.
     * @param checkPathValidity Whether to validate the path.
     * @return The deserialized response body.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T : Any> put(
        path: String,
        body: Any?,
        headers: Map<String, Any?>,
        checkPathValidity: Boolean,
    ): T {
        if (checkPathValidity) {
            checkPathValidity(path)
        }
        val request = HttpRequestBuilder()
        request.url(path)
        // Ktor's header() skips null values, so a null map entry adds no header; other values are
        // added by their string form.
        headers.forEach {
            request.header(it.key, it.value)
        }
        // Outgoing content is sent as is, anything else is serialized as Any?
        when (body) {
            // A null body is sent as NullBody, an empty payload, instead of a serialized null.
            null -> {
                request.body = NullBody
                request.bodyType = typeInfo<Any?>()
            }
            is OutgoingContent -> {
                request.body = body
                // A null bodyType tells Ktor the content is already encoded, so no serializer is
                // applied to it.
                request.bodyType = null
            }
            else -> {
                request.body = body
                // Typed as Any?, the body goes through the client's content negotiation to be
                // serialized.
                request.bodyType = typeInfo<Any?>()
            }
        }

        val method = HttpMethod.Put
        request.method = method
        val rawResponse = HttpStatement(request, client).execute()
        return rawResponse.body<T>()
    }

    /**
     * Sends a DELETE request to the specified path.
     *
     * @param path The URL path for the request.
     * @param checkPathValidity Whether to validate the path.
     * @param block Optional configuration block for the request builder.
     * @return The deserialized response body.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T : Any> delete(
        path: String,
        checkPathValidity: Boolean = true,
        block: HttpRequestBuilder.() -> Unit = {},
    ): T {
        if (checkPathValidity) {
            checkPathValidity(path)
        }
        val request = HttpRequestBuilder()
        request.url(path)

        // The method is assigned after the block, so DELETE is always sent.
        request.block()

        val method = HttpMethod.Delete
        request.method = method
        val rawResponse = HttpStatement(request, client).execute()
        return rawResponse.body<T>()
    }

    /**
     * Sends a PATCH request to the specified path.
     *
     * @param path The URL path for the request.
     * @param block Optional configuration block for the request builder.
     * @return The deserialized response body.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T : Any> patch(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): T {
        checkPathValidity(path)
        val request = HttpRequestBuilder()
        request.url(path)

        // The method is assigned after the block, so PATCH is always sent.
        request.block()

        val method = HttpMethod.Patch
        request.method = method
        val rawResponse = HttpStatement(request, client).execute()
        return rawResponse.body<T>()
    }

    /**
     * Sends a PUT request with form parameters to the specified path.
     *
     * @param path The URL path for the request.
     * @param formParams Map of form parameter keys to values.
     * @param headers Optional headers to include in the request.
     * @return The deserialized response body.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T : Any> put(
        path: String,
        formParams: Map<String, String>,
        headers: Map<String, Any?> = emptyMap(),
    ): T {
        val body = convertToFormParameters(formParams)
        checkPathValidity(path)
        val request = HttpRequestBuilder()
        request.url(path)
        headers.forEach {
            request.header(it.key, it.value)
        }
        // The converted form body is routed the same way as an arbitrary body: null, already
        // encoded, or serialized.
        when (body) {
            null -> {
                request.body = NullBody
                request.bodyType = typeInfo<Any?>()
            }
            is OutgoingContent -> {
                request.body = body
                request.bodyType = null
            }
            else -> {
                request.body = body
                request.bodyType = typeInfo<Any?>()
            }
        }

        val method = HttpMethod.Put
        request.method = method
        val rawResponse = HttpStatement(request, client).execute()
        return rawResponse.body<T>()
    }

    /**
     * Executes a PUT request with form parameters and wraps the result in an [Either].
     *
     * @param path The URL path for the request.
     * @param formParams Map of form parameter keys to values.
     * @param headers Headers to include in the request.
     * @return An [Either] containing the deserialized response or a [TravelError].
     */
    suspend inline fun <reified E : Any, reified T : Any> putEither(
        path: String,
        formParams: Map<String, String>,
        headers: Map<String, Any?>,
    ): Either<TravelError, T> = Either.catch {
        // Everything in this block, including form conversion and path validation, becomes a Left
        // when it throws a non-fatal throwable; Arrow rethrows fatal ones such as cancellation.
        val body = convertToFormParameters(formParams)
        checkPathValidity(path)
        val request = HttpRequestBuilder()
        request.url(path)
        headers.forEach {
            request.header(it.key, it.value)
        }
        when (body) {
            null -> {
                request.body = NullBody
                request.bodyType = typeInfo<Any?>()
            }
            is OutgoingContent -> {
                request.body = body
                request.bodyType = null
            }
            else -> {
                request.body = body
                request.bodyType = typeInfo<Any?>()
            }
        }

        request.method = HttpMethod.Put
        val response = HttpStatement(request, client).execute()
        response.body<T>()
    }.mapLeft failure@{ throwable ->
        when (throwable) {
            is RedirectResponseException -> {
                // A 3xx response: the error body is read as E and kept together with the status
                // code.
                c_2.a.f(throwable)
                TravelError.Network.RedirectResponseError(
                    throwable.response.body<E>(),
                    throwable.response.status.value,
                )
            }
            is ServerResponseException -> {
                // A 5xx response is always logged before it is mapped.
                c_2.a.f(throwable)
                val responseCode = throwable.response.status.value
                // A 503 returns early through the failure label with a busy error, so it never
                // becomes a General server error.
                if (responseCode == 503) {
                    return@failure createBusyError(throwable.response.body<E>())
                }
                TravelError.Network.ServerResponseError.General(
                    throwable.response.body<E>(),
                    throwable.response.status.value,
                )
            }
            is ClientRequestException -> {
                // A 4xx response.
                with(c_2.a) {
                    // Hometown tax requests are not logged as errors
                    if (!throwable.message.contains("hometowntax")) {
                        f(throwable)
                    }
                }
                TravelError.Network.ClientRequestError(
                    throwable.response.body<E>(),
                    throwable.response.status.value,
                )
            }
            is UnknownHostException -> D2_2.q(c_2.a, throwable, "", 400)
            else -> D2_2.r(c_2.a, throwable, throwable)
        }
    }
}
