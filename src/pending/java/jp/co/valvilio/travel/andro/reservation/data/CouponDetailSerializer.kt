/*
 * Converts coupon detail objects to and from any kotlinx.serialization format using six nullable
 * fields: two money amounts and four strings. The descriptor fixes each field's name and index,
 * and childSerializers supplies one serializer per index in the same order. deserialize reads
 * fields by those indexes into locals before building the object. Serializing goes the other way,
 * handing the field writes to CouponDetail.writeSelf between the start and end of the structure.
 */
package jp.co.valvilio.travel.andro.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CouponDetailSerializer : GeneratedSerializer<CouponResponse.CouponDetail> {
    /**
     * The element order here sets indexes 0 to 5, which childSerializers and the when branches in
     * deserialize rely on, so reordering one without the others mismatches fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.CouponResponse.CouponDetail",
        this,
        6
    ).apply {
        addElement("couponCode", false)
        addElement("couponEndDate", false)
        addElement("couponName", false)
        addElement("discountPrice", false)
        addElement("discountedPrice", false)
        addElement("notificationText", false)
    }

    /**
     * Every entry is nullable, matching the nullable decode calls below; entry order must follow
     * the descriptor's element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CouponResponse.CouponDetail {
        val dec = decoder.beginStructure(descriptor)
        // Records which fields were read: index i sets bit 1 shl i, so a record holding only
        // couponCode and discountPrice ends with 1 or 8 = 9.
        var bits = 0
        var couponCode: String? = null
        var couponEndDate: String? = null
        var couponName: String? = null
        var discountPrice: Money? = null
        var discountedPrice: Money? = null
        var notificationText: String? = null
        loop@ while (true) {
            // The decoder yields element indexes in input order until -1 ends the structure; any
            // index outside 0 to 5 throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                // Passing the current value lets a repeated key see the earlier result; a missing
                // key leaves the field null and its bit clear.
                0 -> { couponCode = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, couponCode); bits = bits or 1 }
                1 -> { couponEndDate = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, couponEndDate); bits = bits or 2 }
                2 -> { couponName = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, couponName); bits = bits or 4 }
                3 -> { discountPrice = dec.decodeNullableSerializableElement(descriptor, 3, MoneyAsDoubleSerializer, discountPrice); bits = bits or 8 }
                4 -> { discountedPrice = dec.decodeNullableSerializableElement(descriptor, 4, MoneyAsDoubleSerializer, discountedPrice); bits = bits or 16 }
                5 -> { notificationText = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, notificationText); bits = bits or 32 }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The seen-field mask and a trailing null go to the CouponDetail constructor that takes
        // them, along with the six decoded values in descriptor order.
        return CouponResponse.CouponDetail(bits, couponCode, couponEndDate, couponName, discountPrice, discountedPrice, notificationText, null)
    }

    override fun serialize(encoder: Encoder, value: CouponResponse.CouponDetail) {
        val enc = encoder.beginStructure(descriptor)
        CouponResponse.CouponDetail.writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
