package jp.co.valvilio.travel.andro.search.data.repository

import B4.b_2
import kotlinx.serialization.json.Json

class TimeStampColumnAdapter(
    private val json: Json
) : b_2<TimeStamp, String> {
    /**
     * Decoding throws when the stored text does not match the TimeStamp shape.
     */
    override fun decode(databaseValue: String): TimeStamp {
        return json.decodeFromString(databaseValue)
    }

    override fun encode(value: TimeStamp): String {
        return json.encodeToString(value)
    }
}
