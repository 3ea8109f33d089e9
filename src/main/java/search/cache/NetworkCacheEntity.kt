/*
 * A cached response row: raw bytes for a URL and optional request body, with an expiry value.
 */
package search.cache

internal data class NetworkCacheEntity(
    val url: String,
    val request_body: String?,
    val response: ByteArray,
    val expired_at: Long,
)
