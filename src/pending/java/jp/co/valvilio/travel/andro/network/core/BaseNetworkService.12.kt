package jp.co.valvilio.travel.andro.network.core

import arrow.core.Either
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.url
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {
    /**
     * E is the type an error response body is decoded into and T the success type. Both are
     * reified, so body<T>() and the Json calls can resolve serializers at each call site.
     */
    suspend inline fun <reified E, reified T> postEither(
        path: String,
        checkPathValidity: Boolean = true,
        headers: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): Either<TravelError, T> {
        // Any exception thrown inside the block becomes a Left and is classified in mapLeft below.
        return Either.catch {
            val noRequestCache = null
            // The key depends only on the path and the request hash on nothing, so one path shares
            // a single cache entry whatever headers are sent.
            val cacheKey = buildCacheKey(path, emptyMap())
            val cacheReqHash = noRequestCache.toRequestHash()
            when (requestType) {
                RequestType.NetworkOnly -> {
                    if (checkPathValidity) checkPathValidity(path)
                    val result = client.post {
                        url(path)
                        headers.forEach { (headerKey, headerValue) ->
                            header(headerKey, headerValue)
                        }
                    }.body<T>()
                    result
                }

                is RequestType.NetworkFirst -> {
                    try {
                        if (checkPathValidity) checkPathValidity(path)
                        val result = client.post {
                            url(path)
                            headers.forEach { (headerKey, headerValue) ->
                                header(headerKey, headerValue)
                            }
                        }.body<T>()
                        // Only a decoded result is cached, re-encoded as JSON, so T must be
                        // serializable both ways. The duration is stored in milliseconds.
                        cacheRepository.saveResponseToCache(
                            cacheKey,
                            cacheReqHash,
                            Json.encodeToString(result),
                            requestType.duration.inWholeMilliseconds
                        )
                        result
                    } catch (e: Exception) {
                        // Any network or decode failure falls back to the cache. With no entry,
                        // the original exception is rethrown so mapLeft still sees the network
                        // error.
                        val cached = cacheRepository.getCachedResponse(cacheKey, cacheReqHash) ?: throw e
                        Json.decodeFromString<T>(cached)
                    }
                }

                is RequestType.CacheFirst -> {
                    // Look for Cached Request
                    val cachedResponse = cacheRepository.getCachedResponse(
                        cacheKey,
                        cacheReqHash
                    )
                    if (cachedResponse != null) {
                        try {
                            // Returns from the Either.catch block and skips the network. A cached
                            // body that fails to decode falls through to a fresh request.
                            return@catch Json.decodeFromString<T>(cachedResponse)
                        } catch (e: Exception) {
                            // failed to load from cache: refresh
                        }
                    }

                    // check path validity
                    if (checkPathValidity) checkPathValidity(path)

                    // make the request
                    val result = client.post {
                        url(path)
                        headers.forEach { (headerKey, headerValue) ->
                            header(headerKey, headerValue)
                        }
                    }.body<T>()

                    // save to cache
                    cacheRepository.saveResponseToCache(
                        cacheKey,
                        cacheReqHash,
                        Json.encodeToString(result),
                        requestType.duration.inWholeMilliseconds
                    )
                    result
                }

                is RequestType.CacheOnly -> {
                    // Look for cached request
                    val cached = cacheRepository.getCachedResponse(
                        cacheKey,
                        cacheReqHash
                    ) ?: error("Cache miss for CACHE_ONLY [$cacheKey]")
                    // A cache miss throws IllegalStateException, which becomes
                    // TravelError.Unknown.
                    Json.decodeFromString<T>(cached)
                }
            }
        }
            .mapLeft {
                // Each response error decodes its body as E. A body that does not decode throws
                // from here, outside Either.catch.
                when (it) {
                    is RedirectResponseException -> {
                        Timber.e(it)
                        val body = it.response.body<E>()
                        TravelError.Network.RedirectResponseError(body, it.response.status.value)
                    }

                    is ServerResponseException -> {
                        Timber.e(it)
                        val statusCode = it.response.status.value
                        // 503 gets its own error type, without the status code.
                        if (statusCode == 503) {
                            TravelError.Network.ServerResponseError.ServiceUnavailable(it.response.body<E>())
                        } else {
                            val body = it.response.body<E>()
                            TravelError.Network.ServerResponseError.General(body, it.response.status.value)
                        }
                    }

                    is ClientRequestException -> {
                        // Messages containing "hometowntax" are not logged but are still mapped.
                        if (!it.message.contains("hometowntax")) {
                            Timber.e(it)
                        }
                        val body = it.response.body<E>()
                        TravelError.Network.ClientRequestError(body, it.response.status.value)
                    }

                    is UnknownHostException -> {
                        Timber.e(it)
                        TravelError.Network.NoConnection("", 400)
                    }

                    else -> {
                        Timber.e(it)
                        TravelError.Unknown(it)
                    }
                }
            }
    }
}
