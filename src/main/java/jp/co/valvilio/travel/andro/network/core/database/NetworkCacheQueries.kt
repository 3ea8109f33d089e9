package jp.co.valvilio.travel.andro.network.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import search.cache.NetworkCacheEntity

/**
 * The queries of NetworkCache.sq (SQLDelight style) over the NetworkCacheEntity table created by
 * NetworkDatabaseImpl.Schema. Every value is bound as a parameter.
 */
internal class NetworkCacheQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {

    fun <T : Any> getCachedResponse(
        url: String,
        request_body: String?,
        mapper: (url: String, request_body: String?, response: ByteArray, expired_at: Long) -> T,
    ): Query<T> = GetCachedResponseQuery(url, request_body) { cursor ->
        mapper(cursor.getString(0)!!, cursor.getString(1), cursor.getBytes(2)!!, cursor.getLong(3)!!)
    }

    fun getCachedResponse(url: String, request_body: String?): Query<NetworkCacheEntity> =
        getCachedResponse(url, request_body, ::NetworkCacheEntity)

    /**
     * A row with the same url and body is replaced.
     */
    fun saveResponse(
        url: String,
        request_body: String?,
        response: ByteArray,
        expired_at: Long,
    ) {
        driver.execute(
            null,
            """
            |INSERT OR REPLACE INTO NetworkCacheEntity (url, request_body, response, expired_at)
            |VALUES (?, ?, ?, ?)
            """.trimMargin(),
            4,
        ) {
            bindString(0, url)
            bindString(1, request_body)
            bindBytes(2, response)
            bindLong(3, expired_at)
        }
        notifyQueries(SAVE_RESPONSE_ID) { emit -> emit("NetworkCacheEntity") }
    }

    fun clearCache() {
        driver.execute(null, "DELETE FROM NetworkCacheEntity", 0)
        notifyQueries(CLEAR_CACHE_ID) { emit -> emit("NetworkCacheEntity") }
    }

    /**
     * Removes the rows whose expiry, in epoch milliseconds, has passed.
     */
    fun clearExpiredCache() {
        driver.execute(null, "DELETE FROM NetworkCacheEntity WHERE expired_at <= ?", 1) {
            bindLong(0, System.currentTimeMillis())
        }
        notifyQueries(CLEAR_EXPIRED_CACHE_ID) { emit -> emit("NetworkCacheEntity") }
    }

    private inner class GetCachedResponseQuery<out T : Any>(
        val url: String,
        val request_body: String?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("NetworkCacheEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("NetworkCacheEntity", listener = listener)
        }

        // In SQL a comparison with NULL using = never matches, so a null body switches to IS.
        // Only rows whose expired_at, in epoch milliseconds, is still in the future are returned.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                null,
                """
                |SELECT * FROM NetworkCacheEntity
                |WHERE url = ?
                |  AND request_body ${if (request_body == null) "IS" else "="} ?
                |  AND expired_at > ?
                """.trimMargin(),
                mapper,
                3,
            ) {
                bindString(0, url)
                bindString(1, request_body)
                bindLong(2, System.currentTimeMillis())
            }

        override fun toString(): String = "NetworkCache.sq:getCachedResponse"
    }

    private companion object {
        const val SAVE_RESPONSE_ID = 1
        const val CLEAR_CACHE_ID = 2
        const val CLEAR_EXPIRED_CACHE_ID = 3
    }
}
