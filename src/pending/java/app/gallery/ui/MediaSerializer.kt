/*
 * Reads and writes Media as a structure of five nullable strings, always in the order url,
 * thumbnailUrl, videoId, title, description. The descriptor, childSerializers, deserialize and
 * serialize all rely on these same indices 0 to 4, so reordering one without the others mixes up
 * the fields. Decoding accepts elements in any order but demands that all five appear, even with
 * null values.
 */
package app.gallery.ui

import jp.co.valvilio.travel.andro.common.gallery.Media
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer is internal kotlinx.serialization API, and these opt-ins allow implementing
 * it here.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MediaSerializer : GeneratedSerializer<Media> {

    /**
     * The serial name is Media's full class name. The element names are the keys a format reads
     * and writes, and each one's position is its index.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("jp.co.valvilio.travel.andro.common.gallery.Media") {
            element("url", String.serializer().nullable.descriptor)
            element("thumbnailUrl", String.serializer().nullable.descriptor)
            element("videoId", String.serializer().nullable.descriptor)
            element("title", String.serializer().nullable.descriptor)
            element("description", String.serializer().nullable.descriptor)
        }

    /**
     * One nullable String serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): Media {
        val composite = decoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        // Bit i is set once element i is read. If only url and videoId arrive, seen is 0x01 | 0x04
        // = 0x05.
        var seen = 0
        var url: String? = null
        var thumbnailUrl: String? = null
        var videoId: String? = null
        var title: String? = null
        var description: String? = null
        var decoding = true
        while (decoding) {
            // The format chooses the order of indices. An index outside 0 to 4 raises
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // The current value is passed as the previous one. A String decodes whole, so
                    // if an index comes twice, the later value is kept.
                    url = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, url)
                    seen = seen or 0x01
                }
                1 -> {
                    thumbnailUrl = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, thumbnailUrl)
                    seen = seen or 0x02
                }
                2 -> {
                    videoId = composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, videoId)
                    seen = seen or 0x04
                }
                3 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, title)
                    seen = seen or 0x08
                }
                4 -> {
                    description = composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, description)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before validation, so the missing-field check sees every element
        // the input held.
        composite.endStructure(descriptor)
        // Every element is required, even though its value may be null.
        if (seen != 0x1f) {
            // 0x1f means all five bits are set. With seen = 0x05, bits 1, 3 and 4 are clear, so
            // this yields thumbnailUrl, title and description.
            val missing = (0 until descriptor.elementsCount)
                .filter { seen and (1 shl it) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missing, descriptor.serialName)
        }
        // The arguments follow the element order of the descriptor.
        return Media(url, thumbnailUrl, videoId, title, description)
    }

    /**
     * Hands every element to the encoder in index order, null or not. Whether a null is actually
     * written depends on the format.
     */
    override fun serialize(encoder: Encoder, value: Media) {
        val composite = encoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        composite.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.url)
        composite.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.thumbnailUrl)
        composite.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.videoId)
        composite.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.title)
        composite.encodeNullableSerializableElement(descriptor, 4, stringSerializer, value.description)
        composite.endStructure(descriptor)
    }
}
