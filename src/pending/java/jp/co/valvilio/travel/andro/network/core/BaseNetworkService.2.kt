package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PathHelpers
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Sends POST requests and applies a cache strategy per call, chosen by RequestType.
 */
open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {

    /**
     * Reified so that both the response body and cached JSON can be decoded to T at the call site.
     */
    suspend inline fun <reified T : Any> post(
        path: String,
        body: Any? = null,
        checkPath: Boolean = true,
        queryParams: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): T {
        val cacheKey = buildCacheKey(path, emptyMap())
        val requestBodyStr = null.toRequestHash()

        return when (requestType) {
            is RequestType.CacheOnly -> {
                val cached = PathHelpers.fetchCachedResponse(this, 0, cacheKey, requestBodyStr)
                    ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$cacheKey]")
                // A cache miss throws, and so does an entry that fails to decode; neither falls
                // back to the network.
                Json.decodeFromString<T>(cached)
            }

            is RequestType.CacheFirst -> {
                val cached = PathHelpers.fetchCachedResponse(this, 0, cacheKey, requestBodyStr)
                if (cached != null) {
                    try {
                        return Json.decodeFromString<T>(cached)
                    } catch (_: Exception) {
                        // Unreadable cache entry: fall through to the network
                    }
                }

                // The path is validated only after a cache miss or an unreadable entry.
                if (checkPath) checkPathValidity(path)
                val response = client.post(path) {
                    for (e in queryParams) parameter(e.key, e.value)
                    setBody(body)
                }
                val result: T = response.body()
                // The cache holds the decoded value re-encoded, not the raw response, so a later
                // decode to T reads back the same shape.
                val json = Json.encodeToString<T>(result)
                cacheRepository.saveResponseToCache(
                    cacheKey,
                    requestBodyStr,
                    json,
                    requestType.duration.inWholeMilliseconds
                )
                result
            }

            is RequestType.NetworkFirst -> {
                try {
                    if (checkPath) checkPathValidity(path)
                    val response =
                        client.post(path) {
                            for (e in queryParams) parameter(e.key, e.value)
                            setBody(body)
                        }
                    val result: T = response.body()
                    val json = Json.encodeToString<T>(result)
                    cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestBodyStr,
                        json,
                        requestType.duration.inWholeMilliseconds
                    )
                    result
                } catch (error: Exception) {
                    val cached = PathHelpers.fetchCachedResponse(this, 0, cacheKey, requestBodyStr)
                    if (cached != null) {
                        return Json.decodeFromString<T>(cached)
                    }
                    throw error
                }
            }

            // Never reads or writes the cache.
            RequestType.NetworkOnly -> {
                if (checkPath) checkPathValidity(path)
                val response = client.post(path) {
                    for (e in queryParams) parameter(e.key, e.value)
                    setBody(body)
                }
                response.body()
            }
        }
    }

}
