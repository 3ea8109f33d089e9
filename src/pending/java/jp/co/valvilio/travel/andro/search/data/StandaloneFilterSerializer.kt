package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.json.JsonElement
import serializers.ContentPolymorphicSerializer

/**
 * Every Standalone element deserializes as Generic, whatever its JSON content.
 */
object StandaloneFilterSerializer :
    ContentPolymorphicSerializer<BaseFilter.Filter.Standalone>(BaseFilter.Filter.Standalone::class) {
    override fun selectDeserializer(element: JsonElement) = BaseFilter.Filter.Standalone.Generic.serializer()
}
