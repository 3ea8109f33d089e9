/*
 * Bridges the public NetworkDatabase companion to the internal implementation: both extensions
 * ignore their KClass receiver and return NetworkDatabaseImpl's Schema object or a new
 * NetworkDatabaseImpl on the given driver.
 */
@file:JvmName("NetworkDatabaseImplKt")

package jp.co.valvilio.travel.andro.network.core.database.core

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import jp.co.valvilio.travel.andro.network.core.database.NetworkDatabase
import kotlin.reflect.KClass

internal fun KClass<NetworkDatabase>.getSchema(): SqlSchema<QueryResult.Value<Unit>> = NetworkDatabaseImpl.Schema

internal fun KClass<NetworkDatabase>.newInstance(driver: SqlDriver): NetworkDatabase = NetworkDatabaseImpl(driver)
