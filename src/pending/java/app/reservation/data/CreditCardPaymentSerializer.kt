// The plugin's descriptor and string serializer are internal to kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Hand-written serializer for CreditCardPayment whose descriptor, child serializers, decode loop
 * and encode order all share the same element indices: 0 brandCode, 1 expiration, 2 last4digits.
 */
object CreditCardPaymentSerializer : kotlinx.serialization.internal.GeneratedSerializer<CreditCardPayment> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.Booking.CreditCardPayment", this, 3).apply {
            // Each element is added with false as its optional flag, so the descriptor reports
            // none of the three as having a default.
            addElement("brandCode", false)
            addElement("expiration", false)
            addElement("last4digits", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor indices; only brandCode is nullable, the other two are
        // plain strings.
        return arrayOf(
            BrandCodeSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer,
        )
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CreditCardPayment {
        var index: Int
        val compositeDecoder = decoder.beginStructure(descriptor)
        var brandCode: BrandCode? = null
        var expiration: String? = null
        var last4digits: String? = null
        // Bit mask of the elements read so far
        var seenMask = 0
        var isDone = true
        // The loop runs while isDone is true; the decoder hands back indices in any order until -1
        // marks the end.
        while (isDone) {
            when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
                -1 ->isDone = false
                0 -> {
                    // The current brandCode is passed as the previous value, so a repeated key is
                    // decoded again on top of it.
                    brandCode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        index = 0,
                        BrandCodeSerializer,
                        brandCode
                    )
                    // Each element sets its own bit; for example reading brandCode and last4digits
                    // gives 1 or 4 = 5, while an absent element leaves its bit clear and its local
                    // null.
                    seenMask = seenMask or 1
                }

                1 -> {
                    expiration = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    last4digits = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seenMask is handed to the constructor as seen1 alongside the three decoded values.
        return CreditCardPayment(
            seen1 = seenMask,
            brandCode,
            expiration,
            last4digits,
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: CreditCardPayment
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes elements in index order; brandCode may be encoded as null, the two strings
        // cannot.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            BrandCodeSerializer,
            value.brandCode
        )
        compositeEncoder.encodeStringElement(descriptor, 1, value.expiration)
        compositeEncoder.encodeStringElement(descriptor, 2, value.last4digits)
        compositeEncoder.endStructure(descriptor)
    }

}
