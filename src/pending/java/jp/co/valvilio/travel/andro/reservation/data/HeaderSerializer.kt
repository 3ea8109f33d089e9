/*
 * Converts a coupon response header of two nullable strings, status and statusMsg, to and from the
 * serialized structure. Decoding loops over the reported indexes, keeping each value and marking
 * bit 1 or 2, then builds the Header from both values and the mask. Encoding delegates to
 * Header.writeSelf.
 */
package jp.co.valvilio.travel.andro.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object HeaderSerializer : GeneratedSerializer<CouponResponse.Header> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.CouponResponse.Header",
        this,
        2
    ).apply {
        addElement("status", false)
        addElement("statusMsg", false)
    }

    /**
     * Both entries are nullable, matching the two nullable decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): CouponResponse.Header {
        val dec = decoder.beginStructure(descriptor)
        // Both keys present gives 3, only statusMsg gives 2, and none gives 0 with both fields
        // null.
        var bits = 0
        var status: String? = null
        var statusMsg: String? = null
        loop@ while (true) {
            // Ends at -1; any other index beyond 1 throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { status = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, status); bits = bits or 1 }
                1 -> { statusMsg = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, statusMsg); bits = bits or 2 }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The mask comes first and a null last, around the two values in descriptor order.
        return CouponResponse.Header(bits, status, statusMsg, null)
    }

    override fun serialize(encoder: Encoder, value: CouponResponse.Header) {
        val enc = encoder.beginStructure(descriptor)
        CouponResponse.Header.writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
