package jp.co.valvilio.travel.andro.search.data.repository

import B4.b_2
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import kotlinx.serialization.json.Json

class SuggestionColumnAdapter(
    private val json: Json,
) : b_2<SearchSuggestion, String> {
    /**
     * Values are stored as JSON text and both directions use [json], so its configuration must
     * stay the same for stored rows to decode.
     */
    override fun decode(databaseValue: String): SearchSuggestion =
        json.decodeFromString(databaseValue)

    override fun encode(value: SearchSuggestion): String = json.encodeToString(value)
}
