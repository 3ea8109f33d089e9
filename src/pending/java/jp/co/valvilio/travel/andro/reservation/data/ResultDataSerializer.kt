/*
 * Converts a coupon result made of the coupon being removed, the current booking price, the list
 * of selectable coupons and a reservation id. Each coupon, single or in the list, is read through
 * CouponDetailSerializer, so this serializer sits one level above it. Decoding fills locals by
 * index and records a seen-field mask before calling the ResultData constructor. Encoding
 * delegates to ResultData.writeSelf.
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

object ResultDataSerializer : GeneratedSerializer<CouponResponse.ResultData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.CouponResponse.ResultData",
        this,
        4
    ).apply {
        addElement("removingCoupon", false)
        addElement("currentBookingPrice", false)
        addElement("selectionCoupons", false)
        addElement("reservationId", false)
    }

    /**
     * Price and reservation id are the only non-nullable entries, and their decode branches use
     * non-nullable calls to match.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CouponDetailSerializer.nullable,
            MoneyAsDoubleSerializer,
            CouponResponse.ResultData.childSerializers[2].nullable,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CouponResponse.ResultData {
        val dec = decoder.beginStructure(descriptor)
        val cs = CouponResponse.ResultData.childSerializers
        // Bits 1, 2, 4 and 8 follow indexes 0 to 3; a result with only price and id yields 2 or 8
        // = 10.
        var bits = 0
        var removingCoupon: CouponResponse.CouponDetail? = null
        var currentBookingPrice: Money? = null
        var selectionCoupons: List<CouponResponse.CouponDetail>? = null
        var reservationId: String? = null
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { removingCoupon = dec.decodeNullableSerializableElement(descriptor, 0, CouponDetailSerializer, removingCoupon); bits = bits or 1 }
                // The local is typed Money? only so it can start as null before its key is read.
                1 -> { currentBookingPrice = dec.decodeSerializableElement(descriptor, 1, MoneyAsDoubleSerializer, currentBookingPrice); bits = bits or 2 }
                // The serializer at index 2 of ResultData.childSerializers is read as nullable,
                // and its result is cast to a list of coupon details.
                2 -> { selectionCoupons = dec.decodeNullableSerializableElement(descriptor, 2, cs[2], selectionCoupons) as List<CouponResponse.CouponDetail>?; bits = bits or 4 }
                // Read as a plain string with no previous value, so a repeated key replaces the
                // earlier id.
                3 -> { reservationId = dec.decodeStringElement(descriptor, 3); bits = bits or 8 }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return CouponResponse.ResultData(bits, removingCoupon, currentBookingPrice, selectionCoupons, reservationId, null)
    }

    override fun serialize(encoder: Encoder, value: CouponResponse.ResultData) {
        val enc = encoder.beginStructure(descriptor)
        CouponResponse.ResultData.writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
