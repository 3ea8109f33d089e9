/*
 * Chooses the concrete BaseFilter deserializer for each JSON object from which keys it contains,
 * because the JSON has no type field. Group keys are checked before single-filter keys.
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object BaseFilterSerializer : JsonContentPolymorphicSerializer<BaseFilter>(BaseFilter::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out BaseFilter> {
        val elem = element.jsonObject

        val name = elem["name"]
        val groupName = elem["groupName"]
        val groupType = elem["groupType"]
        val searchParam = elem["searchParam"]
        val searchValue = elem["searchValue"]

        // An object with both group and filter keys decodes as FilterGroup. A key holding JSON
        // null still counts as present.
        return if (groupName != null && groupType != null) {
            BaseFilter.FilterGroup.serializer()
        } else if (name != null && searchParam != null && searchValue != null) {
            BaseFilter.Filter.serializer()
        } else {
            // Objects missing any required key fail decoding here.
            throw IllegalStateException("Unknown filter type")
        }
    }
}
