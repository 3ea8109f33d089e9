/*
 * Stores response text in the database as gzip-compressed bytes, keyed by URL and optional request
 * body, with an absolute expiry time. Each operation runs on the injected dispatcher, IO by
 * default. Saving compresses before writing, and reading decompresses the stored bytes back to
 * text.
 */
package jp.co.valvilio.travel.andro.network.core.cache

import jp.co.valvilio.travel.andro.network.core.database.NetworkCacheQueries
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheRepositoryImpl(
    private val cacheQueries: NetworkCacheQueries,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CacheRepository {

    override suspend fun getCachedResponse(url: String, requestBody: String?): String? =
        withContext(dispatcher) {
            // Null when no row matches; otherwise the bytes are gunzipped and decoded as UTF-8,
            // the same encoding used when saving.
            cacheQueries
                .getCachedResponse(url, requestBody)
                .executeAsOneOrNull()
                ?.response
                ?.let { bytes ->
                    GZIPInputStream(ByteArrayInputStream(bytes)).bufferedReader().readText()
                }
        }

    override suspend fun saveResponseToCache(
        url: String,
        requestBody: String?,
        response: String,
        cacheDurationMillis: Long,
    ) {
        withContext(dispatcher) {
            val compressed = ByteArrayOutputStream().let { byteOut ->
                GZIPOutputStream(byteOut).use { gzip ->
                    gzip.write(response.toByteArray())
                }
                // This is read only after use has closed the gzip stream, because closing writes
                // the gzip trailer that decompression needs.
                byteOut.toByteArray()
            }
            // Absolute epoch-millisecond deadline: for example, a 60000 ms duration saved at time
            // T expires at T + 60000.
            val expirationTime = System.currentTimeMillis() + cacheDurationMillis
            cacheQueries.saveResponse(
                url = url,
                request_body = requestBody,
                response = compressed,
                expired_at = expirationTime,
            )
        }
    }

    override suspend fun clearCache() {
        withContext(dispatcher) {
            cacheQueries.clearCache()
        }
    }

    override suspend fun clearExpiredCache() {
        withContext(dispatcher) {
            cacheQueries.clearExpiredCache()
        }
    }
}
