/*
 * Stores a map from string keys to string lists in a text column as a JSON object of arrays, such
 * as {"a":["x","y"]}. Both directions build the same explicit map serializer, so written and read
 * text share one format.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import app.cash.sqldelight.ColumnAdapter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class FilterRequestColumnAdapter(
    private val json: Json
) : ColumnAdapter<Map<String, List<String>>, String> {

    /**
     * Throws if the stored text is not a JSON object whose values are arrays of strings.
     */
    override fun decode(databaseValue: String): Map<String, List<String>> =
        json.decodeFromString(
            MapSerializer(
                keySerializer = String.serializer(),
                valueSerializer = ListSerializer(String.serializer())
            ),
            databaseValue
        )

    override fun encode(value: Map<String, List<String>>): String =
        json.encodeToString(
            MapSerializer(
                keySerializer = String.serializer(),
                valueSerializer = ListSerializer(String.serializer())
            ),
            value
        )
}
