/*
 * Chooses the concrete Filter subtype while decoding JSON, based on whether the object's "filters"
 * value is JSON null.
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject

object FilterSerializer :
    JsonContentPolymorphicSerializer<BaseFilter.Filter>(BaseFilter.Filter::class) {
    // A filter whose "filters" is null stands alone; otherwise it nests filters.
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BaseFilter.Filter> {
        // getValue throws NoSuchElementException when the key is absent, so every filter object
        // must carry "filters", even as null.
        val filters = element.jsonObject.getValue("filters")
        return if(filters is JsonNull) BaseFilter.Filter.Standalone.serializer()
        else BaseFilter.Filter.WithFilters.serializer()
    }
}
