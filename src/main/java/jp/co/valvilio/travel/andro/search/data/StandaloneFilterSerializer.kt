/*
 * Decodes JSON into the Standalone filter type by picking a concrete serializer per element.
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonContentPolymorphicSerializer

object StandaloneFilterSerializer :
    JsonContentPolymorphicSerializer<BaseFilter.Filter.Standalone>(BaseFilter.Filter.Standalone::class) {
    /**
     * The element is never inspected, so every input decodes as Generic whatever fields it holds.
     */
    override fun selectDeserializer(element: JsonElement) = BaseFilter.Filter.Standalone.Generic.serializer()
}
