package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import app.http2.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.header
import io.ktor.client.request.options
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import java.net.UnknownHostException
import javax.inject.Inject
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import logging.Logger
import app.result.ApiResults

open class BaseNetworkService @Inject constructor(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {

    /**
     * A versatile request method that supports body and explicitly returns [ApiResults].
     */
    suspend inline fun <reified E : Any, reified T> putEither(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = true,
        headers: Map<String, Any?> = mapOf()
    ): ApiResults<T, E> {
        return try {
            if (checkPathValidity) {
                checkPathValidity(path)
            }

            val response = client.put(urlString = path) {
                headers.forEach { (key, value) ->
                    header(key, value)
                }
                setBody(body)
            }
            ApiResults.Success(response.body())
        } catch (ex: Throwable) {
            // Throwables that reach here include a failed path check. For UnknownHostException and
            // every other type, the value placed in Failure is whatever the Logger call returns.
            val processedEx = when (ex) {
                is RedirectResponseException -> {
                    Logger.f(ex)
                    // The error body is decoded as E inside the catch block, so a body that cannot
                    // be read as E throws out of putEither instead of becoming a Failure.
                    TravelError.Network.RedirectResponseError(
                        ex.response.body<E>(),
                        ex.response.status.value
                    )
                }

                is ServerResponseException -> {
                    Logger.f(ex)
                    // Only status 503 becomes a busy error; every other 5xx status becomes a
                    // general server error carrying its status code.
                    if (ex.response.status.value == 503) {
                        TravelError.Network.createBusyError(ex.response.body<E>())
                    } else {
                        TravelError.Network.ServerResponseError.General(
                            ex.response.body<E>(),
                            ex.response.status.value
                        )
                    }
                }

                is ClientRequestException -> {
                    // Client errors whose message mentions "hometowntax" are not logged, but they
                    // still return a Failure.
                    if (!ex.message.orEmpty().contains("hometowntax")) {
                        Logger.f(ex)
                    }
                    TravelError.Network.ClientRequestError(
                        ex.response.body<E>(),
                        ex.response.status.value
                    )
                }

                is UnknownHostException -> Logger.w(ex, "", 400)
                else -> Logger.e(ex, ex)
            }
            ApiResults.Failure(processedEx)
        }
    }

    suspend inline fun <reified T> delete(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = true,
        headers: Map<String, Any?> = mapOf()
    ): T? {
        if (checkPathValidity) {
            checkPathValidity(path)
        }
        return client.delete(urlString = path) {
            headers.forEach { (key, value) ->
                header(key, value)
            }
            setBody(body)
        }?.body()
    }

    /**
     * A specialized GET request that supports Data Caching.
     */
    suspend inline fun <reified T> get(
        path: String,
        checkPathValidity: Boolean = true,
        queryParameters: Map<String, Any?> = mapOf(),
        headers: Map<String, Any?> = mapOf(),
        requestType: RequestType = RequestType.NetworkOnly
    ): T {
        // 1. Generate the key based on URL and Parameters
        val cacheKey = this@BaseNetworkService.buildCacheKey(path, queryParameters)
        // toRequestHash is always given null here, so the hash never depends on this request's
        // headers or body. Cache entries are told apart only by cacheKey.
        val requestHash = toRequestHash(null)

        // 2. Logic Branch based on RequestType
        return when (requestType) {
            is RequestType.CacheOnly -> {
                // CACHE_ONLY never calls the network. A miss throws IllegalStateException, and an
                // unreadable entry throws from decodeFromString.
                val cachedResponse = cacheRepository.getResponseFromCache(cacheKey, requestHash)
                    ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$cacheKey]")
                Json.decodeFromString<T>(cachedResponse)
            }

            is RequestType.CacheFirst -> {
                // Try Cache First - If success, return immediately
                val cachedResponse = cacheRepository.getResponseFromCache(cacheKey, requestHash)
                if (cachedResponse != null) {
                    try {
                        // Because get is inline, this return leaves get itself, so the network
                        // call below is skipped.
                        return Json.decodeFromString<T>(cachedResponse)
                    } catch (e: Exception) {
                        // An unreadable cache entry falls through to the network
                    }
                }

                // Fallback to Network if cache miss
                if (checkPathValidity) {
                    checkPathValidity(path)
                }

                // The cache key is built from the path and query parameters only. Requests that
                // differ only in headers read and overwrite the same entry.
                val freshData = client.get(urlString = path) {
                    headers.forEach { (key, value) -> header(key, value) }
                    queryParameters.forEach { (key, value) -> parameter(key, value) }
                }.body<T>()

                // Save fresh data to cache
                cacheRepository.saveResponseToCache(
                    cacheKey,
                    requestHash,
                    Json.encodeToString(serializer = Json.serializersModule.serializer(), value = freshData),
                    (requestType as RequestType.CacheFirst).duration.inWholeMilliseconds
                )
                freshData
            }

            is RequestType.NetworkFirst -> {
                // This catch covers the path check, the request, decoding and saveResponseToCache.
                // Even when fresh data arrived, a failed save returns the cached copy instead. On
                // a cache miss, the original exception is rethrown.
                try {
                    // Try Network First
                    if (checkPathValidity) {
                        checkPathValidity(path)
                    }

                    val freshData = client.get(urlString = path) {
                        headers.forEach { (key, value) -> header(key, value) }
                        queryParameters.forEach { (key, value) ->
                            parameter(key, value)
                        }
                    }.body<T>()

                    // Update the cache with network response
                    cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(serializer = Json.serializersModule.serializer(), value = freshData),
                        (requestType as RequestType.NetworkFirst).duration.inWholeMilliseconds
                    )
                    freshData
                } catch (ex: Exception) {
                    // Fallback to Cache on Network failure
                    val cachedResponse = cacheRepository.getResponseFromCache(cacheKey, requestHash) ?: throw ex
                    Json.decodeFromString<T>(cachedResponse)
                }
            }

            RequestType.NetworkOnly -> {
                // Standard NetworkOnly logic
                if (checkPathValidity) {
                    checkPathValidity(path)
                }
                client.get(urlString = path) {
                    headers.forEach { (key, value) -> header(key, value) }
                    queryParameters.forEach { (key, value) -> parameter(key, value) }
                }.body()
            }
        }
    }

    suspend inline fun <reified T> head(
        path: String,
        headers: Map<String, Any?> = mapOf()
    ): T {
        // HEAD, OPTIONS and PATCH always check the path; unlike the other methods, they have no
        // flag to skip it.
        checkPathValidity(path)
        return client.head(urlString = path) {
            headers.forEach { (key, value) ->
                header(key, value)
            }
        }.body()
    }

    suspend inline fun <reified T> options(
        path: String,
        headers: Map<String, Any?> = mapOf()
    ): T {
        checkPathValidity(path)
        return client.options(urlString = path) {
            headers.forEach { (key, value) ->
                header(key, value)
            }
        }.body()
    }

    suspend inline fun <reified T> patch(
        path: String,
        headers: Map<String, Any?> = mapOf(),
        body: Any? = null
    ): T {
        checkPathValidity(path)
        return client.patch(urlString = path) {
            headers.forEach { (key, value) ->
                header(key, value)
            }
            setBody(body)
        }.body()
    }

    /**
     * HEAD request whose builder is configured by [block].
     */
    suspend inline fun <reified T> head(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {}
    ): T {
        checkPathValidity(path)
        return client.head(urlString = path, block = block).body()
    }
}
