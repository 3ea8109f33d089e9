package jp.co.valvilio.travel.andro.network.core

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import call.body
import http.FormParameters
import httpclient.HttpClient
import app.network.json.Json
import logging.Logger
import plugins.ClientRequestException
import plugins.RedirectException
import plugins.ServerResponseException
import request.header
import request.post
import request.setBody
import app.result.ApiResults
import java.net.UnknownHostException

open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {

    /**
     * Posts [formParams] to [path] following the caching strategy of [requestType] and maps any
     * failure to a [TravelError] whose error body is decoded as [E].
     */
    suspend inline fun <reified E : Any, reified T : Any> postEither(
        path: String,
        formParams: Map<String, String>,
        headers: Map<String, Any?>,
        requestType: RequestType
    ): ApiResults<T, TravelError<E>> {
        // Every throwable from the strategies below ends up here as a Failure and is mapped to a
        // TravelError further down. This includes a CACHE_ONLY miss and a failed cache write.
        val outcome: ApiResults<T, Throwable> = try {

            val formParameters: FormParameters? = formParams.convertToFormParameters()

            // Entries are keyed by path alone, so calls to the same path with different formParams
            // share one cache entry.
            val cacheKey = buildCacheKey(path, emptyMap())
            // The hash comes from null, so it is the same for every call and only cacheKey tells
            // entries apart.
            val requestHash = null.toRequestHash()

            val result: T = when (requestType) {
                is RequestType.CacheOnly -> {

                    val cached = cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: error("Cache miss for CACHE_ONLY [$cacheKey]")

                    Json.decodeFromString<T>(cached)
                }

                RequestType.NetworkOnly -> {
                    checkPathValidity(path)
                    client.post(path) {
                        headers.forEach { (key, value) ->
                            header(key, value)
                        }
                        setBody<Any?>(formParameters)
                    }.body<T>()
                }

                is RequestType.CacheFirst -> {

                    val cached = cacheRepository.getCachedResponse(cacheKey, requestHash)

                    // An unreadable cache entry falls back to the network.
                    cached?.let {
                        try {
                            Json.decodeFromString<T>(it)
                        } catch (e: Exception) {
                            // A null result makes the elvis run the network branch, so a stale or
                            // corrupt entry is refetched and overwritten.
                            null
                        }
                    } ?: run {

                        checkPathValidity(path)
                        val fresh = client.post(path) {
                            headers.forEach { (key, value) ->
                                header(key, value)
                            }
                            setBody<Any?>(formParameters)
                        }.body<T>()

                        // This write happens before the value is returned. If it throws, the whole
                        // call fails even though the network succeeded.
                        cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(fresh),
                            requestType.duration.inWholeMilliseconds
                        )
                        fresh
                    }
                }

                is RequestType.NetworkFirst -> {

                    // This catches failures from the path check, the post, body decoding and the
                    // cache write alike. All of them fall back to the cached response.
                    try {

                        checkPathValidity(path)
                        val fresh = client.post(path) {
                            headers.forEach { (key, value) ->
                                header(key, value)
                            }
                            setBody<Any?>(formParameters)
                        }.body<T>()

                        cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(fresh),
                            requestType.duration.inWholeMilliseconds
                        )
                        fresh

                    } catch (networkError: Exception) {

                        // The cached response stands in for a failed request.
                        val cached = cacheRepository.getCachedResponse(cacheKey, requestHash)
                            ?: throw networkError

                        // Only the network error is rethrown on a miss, so a failure here surfaces
                        // as a decoding exception instead.
                        Json.decodeFromString<T>(cached)
                    }
                }
            }

            ApiResults.Success(result)
        } catch (e: Throwable) {
            ApiResults.Failure(e)
        }

        // The success value is re-wrapped because the error type changes from Throwable to
        // TravelError<E>.
        return when (outcome) {
            is ApiResults.Success -> ApiResults.Success(outcome.value)
            is ApiResults.Failure -> {
                val throwable = outcome.error
                val travelError: TravelError<E> = when (throwable) {
                    is RedirectException -> {
                        Logger.error(throwable)
                        TravelError.Network.RedirectResponseError(
                            throwable.response.body<E>(),
                            throwable.response.status.value
                        )
                    }

                    is ServerResponseException -> {
                        Logger.error(throwable)
                        val statusCode = throwable.response.status.value
                        val response = throwable.response
                        // A 503 gets its own error type. Every other 5xx keeps its status code in
                        // General.
                        if (statusCode == 503) {
                            TravelError.Network.ServerResponseError.ServiceUnavailable(response.body<E>())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                response.body<E>(),
                                response.status.value
                            )
                        }
                    }

                    is ClientRequestException -> {
                        // Failed hometown tax requests are not logged.
                        if (!throwable.message.contains("hometowntax")) {
                            Logger.error(throwable)
                        }
                        val response = throwable.response
                        TravelError.Network.ClientRequestError(
                            response.body<E>(),
                            response.status.value
                        )
                    }

                    is UnknownHostException -> {
                        Logger.error(throwable)
                        TravelError.Network.NoConnectionError("", 400)
                    }

                    else -> {
                        Logger.error(throwable)
                        TravelError.Unknown(throwable)
                    }
                }
                ApiResults.Failure(travelError)
            }
        }
    }
}
