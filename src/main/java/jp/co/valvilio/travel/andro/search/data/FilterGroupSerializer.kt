/*
 * Picks the concrete FilterGroup subtype while decoding JSON, so each group object goes to either
 * the WithFilters or the WithGroups serializer.
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject

object FilterGroupSerializer :
    JsonContentPolymorphicSerializer<BaseFilter.FilterGroup>(BaseFilter.FilterGroup::class) {
    // A group with "filters" set and "groups" null holds filters; anything else holds groups.
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BaseFilter.FilterGroup> = with(element.jsonObject) {
        // A missing key reads as Kotlin null, which is not JsonNull, so an object without a
        // "groups" key goes to WithGroups.
        if (get("filters") !is JsonNull && get("groups") is JsonNull) {
            BaseFilter.FilterGroup.WithFilters.serializer()
        } else {
            BaseFilter.FilterGroup.WithGroups.serializer()
        }
    }
}
