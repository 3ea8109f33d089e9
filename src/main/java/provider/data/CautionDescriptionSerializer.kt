/*
 * Converts CautionDescription to and from any kotlinx.serialization format as a structure of three
 * required elements: isBold, isRed and content, at indexes 0 to 2. Decoding records each element
 * it sees in a bitmask and leaves the check for missing ones to the CautionDescription
 * constructor. Encoding always writes all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CautionDescriptionSerializer : GeneratedSerializer<CautionDescription> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.CautionDescription", this, 3).apply {
            addElement("isBold", false)
            addElement("isRed", false)
            addElement("content", false)
        }

    /**
     * The order matches the element indexes: two booleans, then a string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, BooleanSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): CautionDescription {
        var isBold = false
        var isRed = false
        var content: String? = null
        var seenMask = 0
        var `continue` = true
        val dec = decoder.beginStructure(descriptor)
        while (`continue`) {
            // Elements may arrive in any order. A repeated element overwrites the earlier value
            // and sets the same bit again, and an index outside 0 to 2 throws
            // UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> `continue` = false
                0 -> {
                    isBold = dec.decodeBooleanElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    isRed = dec.decodeBooleanElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    content = dec.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // For example, input with only isBold and content yields mask 1 or 4 = 5, which the
        // constructor rejects.
        return CautionDescription(content, seenMask, isBold, isRed)
    }

    override fun serialize(encoder: Encoder, value: CautionDescription) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeBooleanElement(descriptor, 0, value.isBold)
        enc.encodeBooleanElement(descriptor, 1, value.isRed)
        enc.encodeStringElement(descriptor, 2, value.content)
        enc.endStructure(descriptor)
    }
}
