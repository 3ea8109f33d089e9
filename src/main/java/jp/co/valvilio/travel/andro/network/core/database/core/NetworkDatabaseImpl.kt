/*
 * Implements the cache database on a SQLDelight driver: the constructor wires NetworkCacheQueries
 * to the same driver the transacter uses, and Schema either creates the single NetworkCacheEntity
 * table or upgrades an older database to it. A new database goes through create at version 2,
 * while an older one goes through migrate. Migrate interleaves AfterVersion callbacks with
 * migrateInternal steps, so each callback sees the schema exactly as it stood at its version.
 */
package jp.co.valvilio.travel.andro.network.core.database.core

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import jp.co.valvilio.travel.andro.network.core.database.NetworkDatabase
import jp.co.valvilio.travel.andro.network.core.database.NetworkCacheQueries

internal class NetworkDatabaseImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), NetworkDatabase {
    /**
     * Uses the same driver as TransacterImpl, so queries issued inside transaction { } on this
     * object run in that transaction.
     */
    override val networkCacheQueries: NetworkCacheQueries = NetworkCacheQueries(driver)

    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 2

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // IF NOT EXISTS keeps this harmless on a database that already has the table; the null
            // identifier and 0 bind parameters run it as a one-off uncached statement.
            driver.execute(
                null,
                """
            |CREATE TABLE IF NOT EXISTS NetworkCacheEntity (
            |   url TEXT NOT NULL,
            |   request_body TEXT,
            |   response BLOB NOT NULL,
            |   expired_at INTEGER NOT NULL,
            |   PRIMARY KEY (url, request_body)
            |)
            """.trimMargin(),
                0,
            )
            return QueryResult.Unit
        }

        // Creates the cache table when migrating past version 1.
        private fun migrateInternal(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
        ): QueryResult.Value<Unit> {
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(
                    null,
                    """
                    |CREATE TABLE IF NOT EXISTS NetworkCacheEntity (
                    |   url TEXT NOT NULL,
                    |   request_body TEXT,
                    |   response BLOB NOT NULL,
                    |   expired_at INTEGER NOT NULL,
                    |   PRIMARY KEY (url, request_body)
                    |)
                    """.trimMargin(),
                    0,
                )
            }
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> {
            var lastVersion = oldVersion

            // Runs each callback right after the schema reaches its version.
            callbacks.filter { it.afterVersion in oldVersion until newVersion }
                .sortedBy { it.afterVersion }
                .forEach { callback ->
                    migrateInternal(driver, oldVersion = lastVersion, newVersion = callback.afterVersion + 1)
                    callback.block(driver)
                    lastVersion = callback.afterVersion + 1
                }

            // Covers the versions past the last callback, or the whole range when no callback
            // matched the filter.
            if (lastVersion < newVersion) {
                migrateInternal(driver, lastVersion, newVersion)
            }
            return QueryResult.Unit
        }
    }
}
