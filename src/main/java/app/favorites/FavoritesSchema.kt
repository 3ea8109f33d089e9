/*
 * Defines version 1 of the favorites database: creating it builds a single table keyed by hotel
 * number, and migration leaves everything unchanged.
 */
package app.favorites

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

object FavoritesSchema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // IF NOT EXISTS lets a repeated create succeed; only hotel_name and date are required, and
        // the 0 means no bound arguments.
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS favorites (
            |    hotel_no INTEGER PRIMARY KEY,
            |    hotel_name TEXT NOT NULL,
            |    hotel_image TEXT,
            |    hotel_special TEXT,
            |    review_average TEXT,
            |    date INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        return QueryResult.Unit
    }

    /**
     * Returns at once without touching tables.
     */
    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion): QueryResult.Value<Unit> {
        return QueryResult.Unit
    }
}
