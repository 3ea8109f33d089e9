/*
 * Serializes YadoNewsMedia by hand through kotlinx.serialization's internal generated-serializer
 * API, which the opt-in and suppress annotations make reachable. The descriptor names four
 * elements whose positions are the indices used everywhere else. childSerializers gives the
 * serializer for each index. deserialize reads elements in whatever order the decoder supplies
 * them, records each in a bit mask and fails unless all four were seen. serialize writes the four
 * in index order.
 */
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

internal object YadoNewsMediaSerializer : GeneratedSerializer<YadoNewsMedia> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoNewsMedia", this, 4)
            .also {
                // The order of these addElement calls fixes indices 0 to 3, and deserialize,
                // serialize and childSerializers all depend on it; the names are the keys in the
                // encoded form.
                it.addElement("id", isOptional = false)
                it.addElement("url", isOptional = false)
                it.addElement("title", isOptional = false)
                it.addElement("description", isOptional = false)
            }

    /**
     * Entries must line up with the descriptor indices; url at index 1 is the only element that is
     * not nullable.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        kotlin.arrayOf(
            IntSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable
        )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): YadoNewsMedia =
        decoder.beginStructure(descriptor).let { compositeDecoder ->
            var loop = true
            var index: Int
            // bit mask of the elements that were read
            var seen = 0
            // Each holds its element's value until the loop ends and stays null until read, so the
            // mask, not the value, shows whether an element was present.
            var id: Int? = null
            var url: String? = null
            var title: String? = null
            var description: String? = null

            while (loop) {
                // The decoder returns indices in input order, which may differ from declaration
                // order, so the when handles any order and ends only on DECODE_DONE.
                index = compositeDecoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    loop = false
                } else {
                    when (index) {
                        0 -> {
                            // previousValue hands over any value already decoded, so a key that
                            // appears twice is merged or replaced by the deserializer rather than
                            // ignored.
                            id = compositeDecoder.decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 0,
                                deserializer = IntSerializer,
                                previousValue = id
                            )
                            // Indices 0 to 3 set bits 1, 2, 4 and 8; input with only id and url
                            // gives seen = 3, and since 3 and 15 is not 15 the check after the
                            // loop throws a missing-field error.
                            seen = seen or 1
                        }

                        1 -> {
                            // decodeStringElement returns a non-null String, so a null url in the
                            // input fails here rather than in the constructor.
                            url = compositeDecoder.decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }

                        2 -> {
                            title = compositeDecoder.decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 2,
                                deserializer = StringSerializer,
                                previousValue = title
                            )
                            seen = seen or 4
                        }

                        3 -> {
                            description = compositeDecoder.decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 3,
                                deserializer = StringSerializer,
                                previousValue = description
                            )
                            seen = seen or 8
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // endStructure is called before the presence check, so the whole object has been
            // consumed even when the check then throws.
            compositeDecoder.endStructure(descriptor)

            // all four elements are required
            if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)

            // url!! cannot throw, because the mask check guarantees index 1 was read and that read
            // yields a non-null String.
            YadoNewsMedia(
                id = id,
                url = url!!,
                title = title,
                description = description
            )
        }

    /**
     * Writes every element in index order and passes null id, title and description to the
     * encoder, which decides how a null is written.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: YadoNewsMedia) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = IntSerializer,
            value = value.id
        )

        compositeEncoder.encodeStringElement(descriptor, 1, value.url)

        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = StringSerializer,
            value = value.title
        )

        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = StringSerializer,
            value = value.description
        )

        compositeEncoder.endStructure(descriptor)
    }
}
