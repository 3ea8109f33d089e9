/*
 * Converts the coupon search error detail: a code, a message and a list of display messages, all
 * nullable. Decoding reads each reported index into a local, sets its bit and builds the detail
 * from the values and the mask. Encoding delegates to SearchCouponErrorDetail.writeSelf between
 * beginStructure and endStructure. The display message serializer comes from the class's own
 * childSerializers at index 2, so that array and this descriptor must keep the same order.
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

object SearchCouponErrorDetailSerializer : GeneratedSerializer<CouponResponse.SearchCouponErrorDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.CouponResponse.SearchCouponErrorDetail",
        this,
        3
    ).apply {
        addElement("code", false)
        addElement("message", false)
        addElement("displayMessage", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 2 wraps the class's own display message serializer in nullable, so a null value
        // decodes as null.
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            CouponResponse.SearchCouponErrorDetail.childSerializers[2].nullable
        )
    }

    override fun deserialize(decoder: Decoder): CouponResponse.SearchCouponErrorDetail {
        val dec = decoder.beginStructure(descriptor)
        val cs = CouponResponse.SearchCouponErrorDetail.childSerializers
        // An error with code and message only gives 1 or 2 = 3; display messages alone give 4.
        var bits = 0
        var code: String? = null
        var message: String? = null
        var displayMessage: List<String>? = null
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { code = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, code); bits = bits or 1 }
                1 -> { message = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bits = bits or 2 }
                // The result is cast back to List<String>? because the serializer taken from the
                // array does not carry that type here.
                2 -> { displayMessage = dec.decodeNullableSerializableElement(descriptor, 2, cs[2], displayMessage) as List<String>?; bits = bits or 4 }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Mask first, then code, message and display messages, then a trailing null.
        return CouponResponse.SearchCouponErrorDetail(bits, code, message, displayMessage, null)
    }

    override fun serialize(encoder: Encoder, value: CouponResponse.SearchCouponErrorDetail) {
        val enc = encoder.beginStructure(descriptor)
        CouponResponse.SearchCouponErrorDetail.writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
