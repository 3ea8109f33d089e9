/*
 * Stores a LocationEntity as JSON text in a SQLDelight column and decodes it back with the
 * injected Json, whose settings decide how defaults and nulls appear.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import app.cash.sqldelight.ColumnAdapter
import jp.co.valvilio.travel.andro.location.data.LocationEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class LocationColumnAdapter(
    private val json: Json
) : ColumnAdapter<LocationEntity, String> {
    override fun decode(databaseValue: String): LocationEntity =
        json.decodeFromString(databaseValue)

    override fun encode(value: LocationEntity): String = json.encodeToString(value)
}
