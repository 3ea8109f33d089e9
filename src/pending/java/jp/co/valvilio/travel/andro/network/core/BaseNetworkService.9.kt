package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository,
) {

    /**
     * Sends a POST request to [path], reading from and writing to the response cache
     * as [requestType] says.
     */
    suspend inline fun <reified T> post(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = false,
        headers: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly,
    ): T {
        val queryParams = emptyMap<String, Any?>() // No query params for POST
        val cacheKey = buildCacheKey(path, queryParams)
        // The hash is built from null, not from body, so every POST to one path shares one cache
        // entry whatever its body.
        val requestHash = null.toRequestHash()

        when (requestType) {
            is RequestType.CacheOnly -> {
                val cached = fetchCachedResponse(cacheKey, requestHash)
                // A miss throws IllegalStateException; this branch never reaches the network.
                checkNotNull(cached) { "Cache miss for CACHE_ONLY [$cacheKey]" }
                return Json.decodeFromString<T>(cached)
            }

            is RequestType.CacheFirst -> {
                fetchCachedResponse(cacheKey, requestHash)?.let { jsonString ->
                    try {
                        // A cached value that fails to decode falls through to the network instead
                        // of throwing.
                        return Json.decodeFromString<T>(jsonString)
                    } catch (e: Exception) {
                        // Cache parsing failed, continue to network
                    }
                }

                if (checkPathValidity) checkPathValidity(path)
                val resp = client.post(path) {
                    for ((key, value) in headers) header(key, value)
                    setBody(body)
                }.body<T>()
                // The cache stores T re-encoded with default Json, not the raw response text, so
                // later reads decode back into the same shape.
                val responseString = Json.encodeToString(resp)
                cacheRepository.saveResponseToCache(
                    url = cacheKey,
                    requestHash = requestHash,
                    value = responseString,
                    ttlMillis = requestType.duration.inWholeMilliseconds,
                )
                return resp
            }

            is RequestType.NetworkFirst -> {
                return try {
                    if (checkPathValidity) checkPathValidity(path)
                    val result = client.post(path) {
                        for ((key, value) in headers) header(key, value)
                        setBody(body)
                    }.body<T>()

                    val responseString = Json.encodeToString(result)
                    cacheRepository.saveResponseToCache(
                        url = cacheKey,
                        requestHash = requestHash,
                        value = responseString,
                        ttlMillis = requestType.duration.inWholeMilliseconds,
                    )
                    result
                } catch (e: Exception) {
                    // Any failure lands here, including the path check and the cache write. The
                    // original exception is rethrown only when nothing is cached.
                    val cached = fetchCachedResponse(cacheKey, requestHash) ?: throw e
                    Json.decodeFromString<T>(cached)
                }
            }

            // Never reads or writes the cache.
            RequestType.NetworkOnly -> {
                if (checkPathValidity) checkPathValidity(path)
                return client.post(path) {
                    for ((key, value) in headers) header(key, value)
                    setBody(body)
                }.body<T>()
            }
        }
    }

}

@PublishedApi
internal suspend fun BaseNetworkService.fetchCachedResponse(
    cacheKey: String,
    requestHash: String
): String? = cacheRepository.getResponse(cacheKey, requestHash)
