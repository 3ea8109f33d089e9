/*
 * Stores a TimeStamp in a text column as a JSON object of its two fields, using the supplied Json
 * instance for both encoding and decoding.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import app.cash.sqldelight.ColumnAdapter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class TimeStampColumnAdapter(
    private val json: Json
) : ColumnAdapter<TimeStamp, String> {
    override fun decode(databaseValue: String): TimeStamp {
        return json.decodeFromString(databaseValue)
    }

    override fun encode(value: TimeStamp): String {
        return json.encodeToString(value)
    }
}
