/*
 * Stores a MinimalUserInfo in one text column as JSON, using the injected Json settings for both
 * directions.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import app.cash.sqldelight.ColumnAdapter
import kotlinx.serialization.json.Json
import app.profile.models.MinimalUserInfo

class UserInfoColumnAdapter(
    private val json: Json
) : ColumnAdapter<MinimalUserInfo, String> {
    /**
     * Malformed or mismatched text makes the Json call throw instead of returning a value.
     */
    override fun decode(databaseValue: String): MinimalUserInfo =
        json.decodeFromString(MinimalUserInfo.serializer(), databaseValue)

    override fun encode(value: MinimalUserInfo): String =
        json.encodeToString(MinimalUserInfo.serializer(), value)
}
