/*
 * Suspending contract for caching response strings keyed by URL plus optional request body, each
 * saved with a lifetime in milliseconds.
 */
package jp.co.valvilio.travel.andro.network.common.repositories

interface CacheRepository {
    suspend fun getCachedResponse(url: String, requestBody: String?): String?
    suspend fun saveResponseToCache(
        url: String,
        requestBody: String?,
        response: String,
        cacheDurationMillis: Long,
    )
    suspend fun clearExpiredCache()
    suspend fun clearCache()
}
