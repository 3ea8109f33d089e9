@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package provider.data

import jp.co.valvilio.travel.andro.provider.data.YadoNewsMedia
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Elements are id, url, title and description, at indices 0 to 3; these indices must stay aligned
 * across the descriptor, childSerializers, deserialize and serialize.
 */
internal object YadoNewsMediaSerializer : GeneratedSerializer<YadoNewsMedia> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoNewsMedia", this, 4)
            .also {
                // None is optional, so every key must appear in the input, even when its value is
                // null.
                it.addElement("id", isOptional = false)
                it.addElement("url", isOptional = false)
                it.addElement("title", isOptional = false)
                it.addElement("description", isOptional = false)
            }

    /**
     * Only url is non-nullable; the other three accept an explicit null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        kotlin.arrayOf(
            IntSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable
        )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): YadoNewsMedia =
        decoder.beginStructure(descriptor).let { composite_decoder ->
            var loop = true
            var index: Int
            // bit mask of the elements that were read
            var seen = 0
            var obj_0: Int? = null
            var obj_1: String? = null
            var obj_2: String? = null
            var obj_3: String? = null

            while (loop) {
                // Elements may arrive in any order; any index outside 0..3 throws
                // UnknownFieldException.
                index = composite_decoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    loop = false
                } else {
                    when (index) {
                        0 -> {
                            // previousValue passes on whatever an earlier occurrence of the same
                            // key decoded.
                            obj_0 = composite_decoder.decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 0,
                                deserializer = IntSerializer,
                                previousValue = obj_0
                            )
                            // Each element sets its own bit: id 1, url 2, title 4, description 8.
                            seen = seen or 1
                        }

                        1 -> {
                            obj_1 = composite_decoder.decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }

                        2 -> {
                            obj_2 = composite_decoder.decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 2,
                                deserializer = StringSerializer,
                                previousValue = obj_2
                            )
                            seen = seen or 4
                        }

                        3 -> {
                            obj_3 = composite_decoder.decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 3,
                                deserializer = StringSerializer,
                                previousValue = obj_3
                            )
                            seen = seen or 8
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // If url is absent, seen is 1 + 4 + 8 = 13, and 13 and 15 is not 15, so the check
            // below throws after the structure is closed.
            composite_decoder.endStructure(descriptor)

            // all four elements are required
            if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)

            // url!! cannot fail, since bit 2 is set only after decodeStringElement has assigned a
            // non-null String.
            YadoNewsMedia(
                id = obj_0,
                url = obj_1!!,
                title = obj_2,
                description = obj_3
            )
        }

    /**
     * Always calls the encoder for all four elements in index order, nulls included.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: YadoNewsMedia) {
        val descriptor = descriptor
        val composite_encoder = encoder.beginStructure(descriptor)

        composite_encoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = IntSerializer,
            value = value.id
        )

        composite_encoder.encodeStringElement(descriptor, 1, value.url)

        composite_encoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = StringSerializer,
            value = value.title
        )

        composite_encoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = StringSerializer,
            value = value.description
        )

        composite_encoder.endStructure(descriptor)
    }
}
