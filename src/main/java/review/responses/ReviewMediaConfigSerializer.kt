/*
 * Custom kotlinx serializer that reads and writes ReviewMediaConfig as a structure with one
 * optional boolean element. deserialize loops over element indexes until DECODE_DONE and keeps
 * true unless index 0 appears. serialize writes the boolean only when it is false or the format
 * asks for defaults.
 */
package review.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [ReviewMediaConfig]; "enable_video" is optional and defaults to true.
 */
@OptIn(InternalSerializationApi::class)
object ReviewMediaConfigSerializer : GeneratedSerializer<ReviewMediaConfig> {
    /**
     * Element index 0 is enable_video, and both deserialize and serialize refer to it only by that
     * index.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewMediaConfig") {
            element<Boolean>("enable_video", isOptional = true)
        }

    /**
     * Lists one serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): ReviewMediaConfig {
        val input = decoder.beginStructure(descriptor)
        // Starts at true so that input without the key, such as {}, yields enableVideo = true.
        var enableVideo = true
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    enableVideo =
                            input.decodeBooleanElement(
                                descriptor,
                                0
                            )
                }
                // Any index other than 0 or DECODE_DONE throws SerializationException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // The first constructor argument is always 1, and only enableVideo comes from the input.
        return ReviewMediaConfig(1, enableVideo)
    }

    override fun serialize(encoder: Encoder, value: ReviewMediaConfig) {
        val output = encoder.beginStructure(descriptor)
        // Where defaults are omitted, true is skipped and only false is written; decoding the
        // missing key then restores true.
        if (output.shouldEncodeElementDefault(descriptor,
                                              0) || value.enableVideo != true) {
            output.encodeBooleanElement(descriptor,
                                        0,
                                        value.enableVideo)
        }
        output.endStructure(descriptor)
    }
}
