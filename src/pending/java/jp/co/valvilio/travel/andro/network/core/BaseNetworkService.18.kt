package jp.co.valvilio.travel.andro.network.core

import arrow.core.Either

import com.google.android.gms.internal.measurement.D2_2

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.options
import io.ktor.client.request.patch
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

import java.net.UnknownHostException

import jp.co.valvilio.travel.andro.common.error.TravelError

import logging.Logger

open class BaseNetworkService(@PublishedApi internal val client: HttpClient) {

    /**
     * Consumes body into Either of errorData and data.
     *
     * errorData will be deserialized into [E] for any failures
     */
    @PublishedApi
    internal suspend inline fun <reified E, reified T> optionsEither(
        path: String,
        headers: Map<String, Any?>
    ): Either<TravelError, T> =
        Either.catch {
            // This runs inside Either.catch, so whatever it throws is mapped below like a failed
            // request.
            checkPathValidity(path)
            val response: HttpResponse = client.options {
                url(path)
                headers.forEach { (key, value) -> header(key, value) }
            }

            // A body that can't be read as T also becomes a Left, through the last branch.
            response.body<T>()
        }.mapLeft {
            // Every error body is read as E inside mapLeft, which catches nothing, so a body that
            // can't be read as E throws out of this function rather than becoming a Left.
            when (it) {
                is RedirectResponseException -> {
                    Logger.error(it)
                    TravelError.Network.RedirectResponseError(
                        it.response.body<E>(),
                        it.response.status.value
                    )
                }
                is ServerResponseException -> {
                    Logger.error(it)
                    // Only 503 becomes a busy error. Every other 5xx keeps its status code in a
                    // General error.
                    when (it.response.status.value) {
                        // Service Unavailable error
                        SERVICE_UNAVAILABLE_ERROR -> {
                            createBusyError(it.response.body<E>())
                        }
                        else -> {
                            TravelError.Network.ServerResponseError.General(
                                it.response.body<E>(),
                                it.response.status.value
                            )
                        }
                    }

                }
                is ClientRequestException -> {
                    // client errors of hometowntax requests are not logged
                    if (!it.message.contains("hometowntax")) {
                        // The match is made on the exception message, not on the path argument.
                        Logger.error(it)
                    }
                    TravelError.Network.ClientRequestError(
                        it.response.body<E>(),
                        it.response.status.value
                    )
                }
                is UnknownHostException -> {
                    D2_2.q(Logger, it, "", 400)
                }
                else -> {
                    D2_2.r(Logger, it, it)
                }
            }
        }

    /**
     * This maps errors exactly as optionsEither does. A null body is passed to setBody as it is.
     */
    @PublishedApi
    internal suspend inline fun <reified E, reified T> patchEither(
        path: String,
        headers: Map<String, Any?>,
        body: Any?
    ): Either<TravelError, T> = Either.catch {
        checkPathValidity(path)
        val response: HttpResponse = client.patch {
            url(path)
            headers.forEach { (key, value) -> header(key, value) }
            setBody(body)
        }

        response.body<T>()
    }.mapLeft {
        when (it) {
            is RedirectResponseException -> {
                Logger.error(it)
                TravelError.Network.RedirectResponseError(
                    it.response.body<E>(),
                    it.response.status.value
                )
            }
            is ServerResponseException -> {
                Logger.error(it)
                when (it.response.status.value) {
                    // Service Unavailable error
                    SERVICE_UNAVAILABLE_ERROR -> {
                        createBusyError(it.response.body<E>())
                    }
                    else -> {
                        TravelError.Network.ServerResponseError.General(
                            it.response.body<E>(),
                            it.response.status.value
                        )
                    }
                }
            }
            is ClientRequestException -> {
                // client errors of hometowntax requests are not logged
                if (!it.message.contains("hometowntax")) {
                    Logger.error(it)
                }
                TravelError.Network.ClientRequestError(
                    it.response.body<E>(),
                    it.response.status.value
                )
            }
            is UnknownHostException -> {
                D2_2.q(Logger, it, "", 400)
            }
            else -> {
                D2_2.r(Logger, it, it)
            }
        }
    }

    /**
     * Use this for post multipart data
     * @param fullUrl absolute url is expected
     */
    @PublishedApi
    internal suspend inline fun <reified E, reified T> postEitherWithProgress(
        fullUrl: String,
        fileByteArray: ByteArray,
        fileName: String,
        noinline progressListener: (current: Long?, total: Long?) -> Unit,
        headers: Map<String, Any?>
    ): Either<TravelError, T> =
        Either.catch {
            // Unlike the options and patch calls, this one skips checkPathValidity, so fullUrl
            // goes to the client as given.
            val response: HttpResponse =
                client.request {
                    method = HttpMethod.Post
                    setBody(
                        MultiPartFormDataContent(
                            formData {
                                // The part is always named "file". fileName is placed between
                                // quotes without escaping, so it must not contain a double quote.
                                append("file", fileByteArray, Headers.build {
                                    append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                                })
                            }
                        )
                    )
                    url(fullUrl)
                    headers.forEach { (key, value) -> header(key, value) }
                    // This forwards Ktor's running byte count and the content length, which is
                    // null when the length isn't known.
                    onUpload { bytesSentTotal, contentLength -> progressListener(bytesSentTotal, contentLength) }
                }

            response.body<T>()
        }.mapLeft {
            when (it) {
                is RedirectResponseException -> {
                    Logger.error(it)
                    TravelError.Network.RedirectResponseError(
                        it.response.body<E>(),
                        it.response.status.value
                    )
                }
                is ServerResponseException -> {
                    Logger.error(it)
                    when (it.response.status.value) {
                        // Service Unavailable error
                        SERVICE_UNAVAILABLE_ERROR -> {
                            createBusyError(it.response.body<E>())
                        }
                        else -> {
                            TravelError.Network.ServerResponseError.General(
                                it.response.body<E>(),
                                it.response.status.value
                            )
                        }
                    }
                }
                is ClientRequestException -> {
                    // client errors of hometowntax requests are not logged
                    if (!it.message.contains("hometowntax")) {
                        Logger.error(it)
                    }
                    TravelError.Network.ClientRequestError(
                        it.response.body<E>(),
                        it.response.status.value
                    )
                }
                is UnknownHostException -> {
                    D2_2.q(Logger, it, "", 400)
                }
                else -> {
                    D2_2.r(Logger, it, it)
                }
            }
        }

    /**
     * This is the same multipart upload, but failures are not mapped: every exception reaches the
     * caller, and the body is read as T whatever the status.
     */
    @PublishedApi
    internal suspend inline fun <reified T> postWithProgress(
        fullUrl: String,
        fileByteArray: ByteArray,
        fileName: String,
        noinline progressListener: (current: Long?, total: Long?) -> Unit,
        headers: Map<String, Any?>
    ): T {
        val response: HttpResponse =
            client.request {
                method = HttpMethod.Post
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("file", fileByteArray, Headers.build {
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            })
                        }
                    )
                )
                url(fullUrl)
                headers.forEach { (key, value) -> header(key, value) }
                onUpload { bytesSentTotal, contentLength -> progressListener(bytesSentTotal, contentLength) }
            }

        return response.body()
    }

    companion object {
        /**
         * A response with this status is reported as a busy error instead of a general server
         * error.
         */
        const val SERVICE_UNAVAILABLE_ERROR = 503
    }
}
