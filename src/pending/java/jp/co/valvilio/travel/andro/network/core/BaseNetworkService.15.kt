package jp.co.valvilio.travel.andro.network.core

import arrow.core.Either

import com.google.android.gms.internal.measurement.D2_2

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.head
import io.ktor.client.request.header
import io.ktor.client.request.options
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.ReifiedNetworkHelpers

import qf.c_2

import java.net.UnknownHostException

/**
 * Base class for network services
 * Provides common HTTP operations with error handling
 */
open class BaseNetworkService(
    open val client: HttpClient,
) {
    // =========================================================================
    // Non-throwing operations: failures are folded into Either.Left as TravelError.
    // =========================================================================

    suspend inline fun <reified T, reified E> headEither(
        path: String,
        headers: Map<String, Any?> = emptyMap(),
    ): Either<TravelError<E>, T> =
        Either
            .catch {
                // The path is checked inside Either.catch, so a throw from checkPathValidity comes
                // back as a Left through the else branch rather than escaping.
                checkPathValidity(path)
                client
                    .head {
                        url(path)
                        // Ktor's header() skips null values and appends the rest as strings, so a
                        // null entry sends nothing and non-null entries add to any default
                        // headers.
                        headers.forEach { (key, value) ->
                            header(key, value)
                        }
                    }.body<T>()
            }.mapLeft { error ->
                when (error) {
                    is RedirectResponseException -> {
                        c_2.a.f(error)
                        TravelError.Network.RedirectResponseError(
                            error.response.body<E>(),
                            error.response.status.value,
                        )
                    }
                    is ServerResponseException -> {
                        c_2.a.f(error)
                        // A 503 body is decoded as E and handed to ReifiedNetworkHelpers instead
                        // of becoming General. Any other 5xx, such as 500, becomes General
                        // carrying 500 as its status.
                        if (error.response.status.value == 503) {
                            ReifiedNetworkHelpers.serviceUnavailableError("E", 1, 1, error.response.body<E>())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                error.response.body<E>(),
                                error.response.status.value,
                            )
                        }
                    }
                    is ClientRequestException -> {
                        // Client errors of hometowntax requests are not logged
                        if (!error.message.contains("hometowntax")) {
                            c_2.a.f(error)
                        }
                        TravelError.Network.ClientRequestError(
                            error.response.body<E>(),
                            error.response.status.value,
                        )
                    }
                    is UnknownHostException -> D2_2.q(c_2.a, error, "", 400)
                    else -> D2_2.r(c_2.a, error, error)
                }
            }

    /**
     * This follows the same error mapping as headEither. A change to one mapping has to be copied
     * to each of the other operations.
     */
    suspend inline fun <reified T, reified E> optionsEither(
        path: String,
        headers: Map<String, Any?> = emptyMap(),
    ): Either<TravelError<E>, T> =
        Either
            .catch {
                checkPathValidity(path)
                client
                    .options {
                        url(path)
                        headers.forEach { (key, value) ->
                            header(key, value)
                        }
                    }.body<T>()
            }.mapLeft { error ->
                when (error) {
                    is RedirectResponseException -> {
                        c_2.a.f(error)
                        TravelError.Network.RedirectResponseError(
                            error.response.body<E>(),
                            error.response.status.value,
                        )
                    }
                    is ServerResponseException -> {
                        c_2.a.f(error)
                        if (error.response.status.value == 503) {
                            ReifiedNetworkHelpers.serviceUnavailableError("E", 1, 1, error.response.body<E>())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                error.response.body<E>(),
                                error.response.status.value,
                            )
                        }
                    }
                    is ClientRequestException -> {
                        // Client errors of hometowntax requests are not logged
                        if (!error.message.contains("hometowntax")) {
                            c_2.a.f(error)
                        }
                        TravelError.Network.ClientRequestError(
                            error.response.body<E>(),
                            error.response.status.value,
                        )
                    }
                    is UnknownHostException -> D2_2.q(c_2.a, error, "", 400)
                    else -> D2_2.r(c_2.a, error, error)
                }
            }

    /**
     * This follows the same error mapping as headEither. A null body is still passed to setBody.
     */
    suspend inline fun <reified T, reified E> patchEither(
        path: String,
        headers: Map<String, Any?> = emptyMap(),
        body: Any? = null,
    ): Either<TravelError<E>, T> =
        Either
            .catch {
                checkPathValidity(path)
                client
                    .patch {
                        url(path)
                        headers.forEach { (key, value) ->
                            header(key, value)
                        }
                        // The body is set after the headers, so any Content-Type passed in headers
                        // is already present when the body is attached.
                        setBody(body)
                    }.body<T>()
            }.mapLeft { error ->
                when (error) {
                    is RedirectResponseException -> {
                        c_2.a.f(error)
                        TravelError.Network.RedirectResponseError(
                            error.response.body<E>(),
                            error.response.status.value,
                        )
                    }
                    is ServerResponseException -> {
                        c_2.a.f(error)
                        if (error.response.status.value == 503) {
                            ReifiedNetworkHelpers.serviceUnavailableError("E", 1, 1, error.response.body<E>())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                error.response.body<E>(),
                                error.response.status.value,
                            )
                        }
                    }
                    is ClientRequestException -> {
                        // Client errors of hometowntax requests are not logged
                        if (!error.message.contains("hometowntax")) {
                            c_2.a.f(error)
                        }
                        TravelError.Network.ClientRequestError(
                            error.response.body<E>(),
                            error.response.status.value,
                        )
                    }
                    is UnknownHostException -> D2_2.q(c_2.a, error, "", 400)
                    else -> D2_2.r(c_2.a, error, error)
                }
            }

    /**
     * This variant throws instead of returning Either, and it never calls checkPathValidity. Both
     * the path check and the error mapping happen only in postEitherWithProgress, and the check
     * never runs there either.
     */
    suspend inline fun <reified T> postWithProgress(
        path: String,
        bytes: ByteArray,
        contentType: String,
        crossinline onProgress: (sentBytes: Long, totalBytes: Long) -> Unit,
        headers: Map<String, Any?> = emptyMap(),
    ): T {
        val response =
            client.submitFormWithBinaryData(
                url = path,
                formData =
                    formData {
                        // The bytes go in a single multipart part named "file", with contentType
                        // set as that part's own Content-Type header.
                        append(
                            "file",
                            bytes,
                            Headers.build { append(HttpHeaders.ContentType, contentType) },
                        )
                    },
            ) {
                headers.forEach { (key, value) ->
                    header(key, value)
                }
                // onProgress has to be crossinline because it is called from the onUpload lambda,
                // which is not inlined into this function.
                onUpload { sentBytes, totalBytes -> onProgress(sentBytes, totalBytes) }
            }
        return response.body()
    }

    suspend inline fun <reified T, reified E> postEitherWithProgress(
        path: String,
        bytes: ByteArray,
        contentType: String,
        crossinline onProgress: (sentBytes: Long, totalBytes: Long) -> Unit,
        headers: Map<String, Any?> = emptyMap(),
    ): Either<TravelError<E>, T> =
        Either
            .catch {
                // Any failure in postWithProgress, including a thrown response exception, is
                // mapped below the same way as in the other Either operations.
                postWithProgress<T>(path, bytes, contentType, onProgress, headers)
            }.mapLeft { error ->
                when (error) {
                    is RedirectResponseException -> {
                        c_2.a.f(error)
                        TravelError.Network.RedirectResponseError(
                            error.response.body<E>(),
                            error.response.status.value,
                        )
                    }
                    is ServerResponseException -> {
                        c_2.a.f(error)
                        if (error.response.status.value == 503) {
                            ReifiedNetworkHelpers.serviceUnavailableError("E", 1, 1, error.response.body<E>())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                error.response.body<E>(),
                                error.response.status.value,
                            )
                        }
                    }
                    is ClientRequestException -> {
                        // Client errors of hometowntax requests are not logged
                        if (!error.message.contains("hometowntax")) {
                            c_2.a.f(error)
                        }
                        TravelError.Network.ClientRequestError(
                            error.response.body<E>(),
                            error.response.status.value,
                        )
                    }
                    is UnknownHostException -> D2_2.q(c_2.a, error, "", 400)
                    else -> D2_2.r(c_2.a, error, error)
                }
            }
}
