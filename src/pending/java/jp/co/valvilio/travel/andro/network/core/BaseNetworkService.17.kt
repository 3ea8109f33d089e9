package jp.co.valvilio.travel.andro.network.core

import com.google.android.gms.internal.measurement.D2_2
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger3

open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {

    /**
     * Because this is public inline with reified types, everything it touches (client,
     * cacheRepository, buildCacheKey, checkPathValidity) must stay accessible from call sites. E
     * is the type the HTTP error body is decoded into, and T is the success body type.
     */
    suspend inline fun <reified E : Any, reified T : Any> getEither(
        path: String,
        checkPathValidity: Boolean,
        queryParameters: Map<String, Any?>,
        headers: Map<String, Any?>,
        requestType: RequestType
    ): ApiResults.Result2<T, TravelError> {
        val result: ApiResults.Result2<T, Throwable?> = try {
            // The key comes from path and query parameters only. Requests that differ just in
            // headers share one cache entry.
            val key = buildCacheKey(path, queryParameters)
            // The hash is built from null, not from the request, so it is the same for every call.
            val requestHash = null.toRequestHash()

            val response: T = when (requestType) {
                RequestType.NetworkOnly -> {
                    // The path check runs only before a network call. CacheOnly and a CacheFirst
                    // hit never check the path.
                    if (checkPathValidity) {
                        this.checkPathValidity(path)
                    }
                    client.get(path) {
                        for ((name, headerValue) in headers) {
                            header(name, headerValue)
                        }
                        for ((name, parameterValue) in queryParameters) {
                            parameter(name, parameterValue)
                        }
                    }.body<T>()
                }

                is RequestType.NetworkFirst -> {
                    // Any Exception here, including a failed path check, a body decode error or a
                    // failed cache write, falls back to the cache. The original exception is
                    // rethrown only when nothing is cached for the key.
                    try {
                        // 1. Try Network
                        if (checkPathValidity) {
                            this.checkPathValidity(path)
                        }
                        val networkResponse = client.get(path) {
                            for ((name, headerValue) in headers) {
                                header(name, headerValue)
                            }
                            for ((name, parameterValue) in queryParameters) {
                                parameter(name, parameterValue)
                            }
                        }.body<T>()
                        // Cache the fresh data
                        cacheRepository.saveResponseToCache(
                            key,
                            requestHash,
                            Json.encodeToString(networkResponse),
                            requestType.duration.inWholeMilliseconds
                        )

                        networkResponse
                    } catch (e: Exception) {
                        // 2. Fallback to Cache on failure
                        val cachedResponse = cacheRepository.getCachedResponse(key, requestHash)
                        if (cachedResponse != null) {
                            Json.decodeFromString<T>(cachedResponse)
                        } else {
                            throw e
                        }
                    }
                }

                is RequestType.CacheFirst -> {
                    val cachedResponse = cacheRepository.getCachedResponse(key, requestHash)
                    var cachedData: T? = null
                    if (cachedResponse != null) {
                        try {
                            // An entry that no longer decodes as T counts as a miss. The network
                            // result below then overwrites it under the same key.
                            cachedData = Json.decodeFromString<T>(cachedResponse)
                        } catch (e: Exception) {
                            // Ignore cache deserialization error
                        }
                    }
                    if (cachedData != null) {
                        cachedData
                    } else {
                        if (checkPathValidity) {
                            this.checkPathValidity(path)
                        }
                        val resp = client.get(path) {
                            for ((name, headerValue) in headers) {
                                header(name, headerValue)
                            }
                            for ((name, parameterValue) in queryParameters) {
                                parameter(name, parameterValue)
                            }
                        }.body<T>()
                        cacheRepository.saveResponseToCache(
                            key,
                            requestHash,
                            Json.encodeToString(resp),
                            requestType.duration.inWholeMilliseconds
                        )

                        resp
                    }
                }

                is RequestType.CacheOnly -> {
                    val cachedResponse = cacheRepository.getCachedResponse(key, requestHash)
                    if (cachedResponse != null) {
                        Json.decodeFromString<T>(cachedResponse)
                    } else {
                        // error() throws IllegalStateException. The catch below turns it into a
                        // Failure, which reaches the final else branch of the error mapping.
                        error("Cache miss for CACHE_ONLY [$key]")
                    }
                }
            }
            ApiResults.Success(response)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }
        return when (result) {
            is ApiResults.Success -> {
                return ApiResults.Success(result.value)
            }

            is ApiResults.Failure -> {
                val error = result.value
                // These are decoded with body<E>() outside the try above, so if the error body
                // does not parse as E, that exception leaves getEither instead of becoming a
                // Failure.
                val mappedError = if (error is RedirectResponseException) {
                    Logger3.shared.logError(error)
                    TravelError.Network.RedirectResponseError(
                        error.response.body<E>(),
                        error.response.status.value
                    )
                } else if (error is ServerResponseException) {
                    Logger3.shared.logError(error)
                    // 503 gets its own error type, which carries no status code because the code
                    // is fixed.
                    if (error.response.status.value == 503) {
                        TravelError.Network.ServerResponseError.ServiceUnavailable(error.response.body<E>())
                    } else {
                        TravelError.Network.ServerResponseError.General(
                            error.response.body<E>(),
                            error.response.status.value
                        )
                    }
                } else if (error is ClientRequestException) {
                    // Client errors of hometown tax requests are not logged
                    if (!error.message.contains("hometowntax")) {
                        Logger3.shared.logError(error)
                    }
                    TravelError.Network.ClientRequestError(
                        error.response.body<E>(),
                        error.response.status.value
                    )
                } else if (error is UnknownHostException) {
                    D2_2.q(Logger3.shared, error, "", 400)
                } else {
                    D2_2.r(Logger3.shared, error, error)
                }
                ApiResults.Failure(mappedError)
            }
        }
    }

    /**
     * Unlike getEither, this always checks the path and never reads or writes the cache.
     */
    suspend inline fun <reified E : Any, reified T : Any> headEither(
        path: String,
        headers: Map<String, Any?>
    ): ApiResults.Result2<T, TravelError> {
        val result: ApiResults.Result2<T, Throwable?> = try {
            checkPathValidity(path)
            ApiResults.Success(
                client.head(path) {
                    for ((name, headerValue) in headers) {
                        header(name, headerValue)
                    }
                }.body<T>()
            )
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }
        return when (result) {
            is ApiResults.Success -> {
                return ApiResults.Success(result.value)
            }

            is ApiResults.Failure -> {
                val error = result.value
                // This uses the same mapping as getEither, so keep the two in step when changing
                // either.
                val mappedError = if (error is RedirectResponseException) {
                    Logger3.shared.logError(error)
                    TravelError.Network.RedirectResponseError(
                        error.response.body<E>(),
                        error.response.status.value
                    )
                } else if (error is ServerResponseException) {
                    Logger3.shared.logError(error)
                    if (error.response.status.value == 503) {
                        TravelError.Network.ServerResponseError.ServiceUnavailable(error.response.body<E>())
                    } else {
                        TravelError.Network.ServerResponseError.General(
                            error.response.body<E>(),
                            error.response.status.value
                        )
                    }
                } else if (error is ClientRequestException) {
                    // Client errors of hometown tax requests are not logged
                    if (!error.message.contains("hometowntax")) {
                        Logger3.shared.logError(error)
                    }
                    TravelError.Network.ClientRequestError(
                        error.response.body<E>(),
                        error.response.status.value
                    )
                } else if (error is UnknownHostException) {
                    D2_2.q(Logger3.shared, error, "", 400)
                } else {
                    D2_2.r(Logger3.shared, error, error)
                }
                ApiResults.Failure(mappedError)
            }
        }
    }

}
