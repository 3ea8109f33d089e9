/*
 * Lets callers reach the schema and build a database through MockNetworkDatabase::class, keeping
 * MockNetworkDatabaseImpl internal.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.mocknetwork

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase
import kotlin.reflect.KClass

internal val KClass<MockNetworkDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = MockNetworkDatabaseImpl.Schema

/**
 * Each call wraps the given driver in a new instance.
 */
internal fun KClass<MockNetworkDatabase>.newInstance(driver: SqlDriver): MockNetworkDatabase =
    MockNetworkDatabaseImpl(driver)
