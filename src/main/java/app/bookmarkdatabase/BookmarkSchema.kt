package app.bookmarkdatabase

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * Schema of the bookmark database (SQLDelight 2 style, written from its callers): one row per
 * bookmarked hotel, keyed by hotel_no.
 */
object BookmarkSchema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        driver.execute(null, "CREATE TABLE IF NOT EXISTS bookmarks (hotel_no INTEGER PRIMARY KEY)", 0)
        return QueryResult.Unit
    }

    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion): QueryResult.Value<Unit> {
        return QueryResult.Unit
    }
}
