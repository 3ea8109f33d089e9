/*
 * SQLDelight database for mock network entries that exposes its queries through
 * mockNetworkEntityQueries. The companion forwards to the imported newInstance and schema helpers,
 * so callers can write MockNetworkDatabase(driver) and read the schema used to build the driver.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.mocknetwork.schema
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.mocknetwork.newInstance

interface MockNetworkDatabase : Transacter {
    val mockNetworkEntityQueries: MockNetworkEntityQueries

    companion object {
        /**
         * Operator invoke makes construction look like a constructor call.
         */
        operator fun invoke(driver: SqlDriver): MockNetworkDatabase {
            return MockNetworkDatabase::class.newInstance(driver)
        }

        val schema: SqlSchema<QueryResult.Value<Unit>>
            get() = MockNetworkDatabase::class.schema
    }
}
