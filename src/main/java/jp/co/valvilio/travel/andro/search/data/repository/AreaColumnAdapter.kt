/*
 * Stores an Area in a text column as JSON and reads it back with the injected Json; decoding
 * throws when the text does not match Area's serialized form.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import app.cash.sqldelight.ColumnAdapter
import jp.co.valvilio.travel.andro.search.data.Area
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class AreaColumnAdapter(private val json: Json) : ColumnAdapter<Area, String> {
    override fun decode(databaseValue: String): Area = json.decodeFromString<Area>(databaseValue)
    override fun encode(value: Area): String = json.encodeToString<Area>(value)
}
