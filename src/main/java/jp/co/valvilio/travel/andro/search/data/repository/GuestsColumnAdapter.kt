/*
 * Converts Guests to and from JSON text for a SQLDelight column; type inference selects Guests'
 * serializer, and mismatched text makes decode throw.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import app.cash.sqldelight.ColumnAdapter
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class GuestsColumnAdapter(
    private val json: Json
) : ColumnAdapter<Guests, String> {
    override fun decode(databaseValue: String): Guests = json.decodeFromString(databaseValue)
    override fun encode(value: Guests): String = json.encodeToString(value)
}
