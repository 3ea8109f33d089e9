/*
 * Stores a search suggestion in a text column as JSON, using the supplied Json instance in both
 * directions, so its settings must match those used to write existing rows.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import app.cash.sqldelight.ColumnAdapter
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SuggestionColumnAdapter(
    private val json: Json,
) : ColumnAdapter<SearchSuggestion, String> {
    override fun decode(databaseValue: String): SearchSuggestion =
        json.decodeFromString(databaseValue)

    override fun encode(value: SearchSuggestion): String = json.encodeToString(value)
}
