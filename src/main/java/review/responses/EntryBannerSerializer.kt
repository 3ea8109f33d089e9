/*
 * Converts EntryBanner to and from a two-element structure for kotlinx.serialization, using the
 * library's internal descriptor and missing-field helpers, which the file-level suppressions make
 * reachable. deserialize reads elements in whatever order the decoder reports them and sets one
 * bit for each element it sees. It builds the banner only once both bits are present. serialize
 * writes both strings in index order. Index 0 is "image_path" and index 1 is "url" in the
 * descriptor, childSerializers and both methods, so any change must be made in all four places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package review.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object EntryBannerSerializer : GeneratedSerializer<EntryBanner> {
    /**
     * The serial name is the type name that formats see. The 2 is the element count and must equal
     * the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.review.common.data.responses.EntryBanner", this
        , 2)
            .apply {
                addElement("image_path", isOptional = false)
                addElement("url", isOptional = false)
            }

    /**
     * Entry i describes element i; both elements are non-null strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): EntryBanner {
        val decoder = decoder.beginStructure(descriptor)
        var localvar_imagePath:String? = null
        var localvar_url:String? = null
        // Bit 0x1 marks image_path as read and 0x2 marks url, so 0x3 means both were seen.
        var localFlags = 0

        // Keys may come in any order or repeat. A repeat overwrites the earlier value and sets the
        // same bit again.
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localvar_imagePath = decoder.decodeStringElement(descriptor, index) 
                    localFlags = localFlags or 0x1
                }
                1 -> {
                    localvar_url = decoder.decodeStringElement(descriptor, index) 
                    localFlags = localFlags or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)

        // every element is required
        if ((localFlags and 0x3) != 0x3) {
            // Example: input holding only image_path gives flags 0x1. That differs from 0x3, so
            // decoding throws for the missing url instead of using the constructor default.
            throwMissingFieldException(localFlags, 0x3, descriptor)
        }

        // The !! cannot fail here, because both bits were confirmed and decodeStringElement
        // returns a non-null String.
        return EntryBanner(
            imagePath = localvar_imagePath!!,
            url = localvar_url!!,
            )
    }

    override fun serialize(encoder: Encoder, value: EntryBanner) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        value.let { self ->
            encoder.encodeStringElement(descriptor, 0, self.imagePath)
            encoder.encodeStringElement(descriptor, 1, self.url)
        }

        encoder.endStructure(descriptor)
    }
}
