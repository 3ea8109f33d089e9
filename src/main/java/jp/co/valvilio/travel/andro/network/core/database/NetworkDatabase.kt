/*
 * Declares the cache database's entry points: callers build it with NetworkDatabase(driver) and
 * read Schema, both forwarded to NetworkDatabaseImpl through KClass extensions, then run
 * networkCacheQueries, optionally inside Transacter transactions.
 */
package jp.co.valvilio.travel.andro.network.core.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import jp.co.valvilio.travel.andro.network.core.database.core.getSchema
import jp.co.valvilio.travel.andro.network.core.database.core.newInstance


internal interface NetworkDatabase : Transacter {
    val networkCacheQueries: NetworkCacheQueries

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = NetworkDatabase::class.getSchema()

        operator fun invoke(driver: SqlDriver): NetworkDatabase = NetworkDatabase::class.newInstance(driver)
    }
}
