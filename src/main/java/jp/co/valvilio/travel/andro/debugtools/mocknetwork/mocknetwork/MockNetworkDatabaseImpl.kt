/*
 * Binds the mock network entity queries to an SqlDriver and defines the schema that creates the
 * mocknetwork table. The class and its queries share one driver, with TransacterImpl supplying
 * transactions on it.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.mocknetwork

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkEntityQueries

internal class MockNetworkDatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), MockNetworkDatabase {
    /**
     * Built once per database instance on the same driver passed to TransacterImpl.
     */
    public override val mockNetworkEntityQueries: MockNetworkEntityQueries =
            MockNetworkEntityQueries(driver)

    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // Schema version 1; create below builds that version.
        public override val version: Long
            get() = 1

        public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // IF NOT EXISTS lets create run on an existing file without error; key is the primary
            // key, unset activate and status_code fall back to 1 and 200, and time_added defaults
            // to the current Unix time in seconds. trimMargin strips the leading bars, and 0 means
            // no bound parameters.
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS mocknetwork (
                |    key TEXT PRIMARY KEY,
                |    response TEXT,
                |    request_body TEXT,
                |    activate INTEGER DEFAULT 1,
                |    status_code INTEGER DEFAULT 200,
                |    time_added INTEGER DEFAULT (strftime('%s', 'now'))
                |)
                """.trimMargin(), 0)
            return QueryResult.Unit
        }

        // Runs no statements for any version pair.
        public override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> {
            return QueryResult.Unit
        }
    }
}
