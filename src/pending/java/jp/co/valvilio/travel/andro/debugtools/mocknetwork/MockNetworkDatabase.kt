package jp.co.valvilio.travel.andro.debugtools.mocknetwork

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.mocknetwork.getSchema
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.mocknetwork.newInstance
import privitix.MockNetworkEntityQueries

interface MockNetworkDatabase : Transacter {
    fun getMockNetworkEntityQueries(): MockNetworkEntityQueries

    companion object {
        /**
         * Lets callers write MockNetworkDatabase(driver) as if calling a constructor.
         */
        operator fun invoke(driver: SqlDriver): MockNetworkDatabase {
            return newInstance(MockNetworkDatabase::class, driver)
        }

        /**
         * A getter, so getSchema runs again on each access. Use it with the driver to create or
         * migrate the tables.
         */
        val schema: SqlSchema<QueryResult.Value<Unit>>
            get() = getSchema(MockNetworkDatabase::class)
    }
}
