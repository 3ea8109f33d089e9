package app.reservation.data

import app.reservation.RouteArgumentAction
import com.google.android.gms.internal.measurement.g2_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentMethodSerializer3 : KSerializer<PaymentOption?> {
    override val descriptor: SerialDescriptor = g2_2.g("PaymentMethodType", arrayOf(),
        RouteArgumentAction(14)
    )

    /**
     * A null value writes nothing. Otherwise title is written, so a known option reads back as
     * itself only if its title is one of the accepted strings.
     */
    override fun serialize(encoder: Encoder, value: PaymentOption?) {
        value?.let {
            encoder.encodeString(it.title)
        }
    }

    override fun deserialize(decoder: Decoder): PaymentOption? {
        // The null mark is checked first, so a null value yields null instead of failing in
        // decodeString.
        if (!decoder.decodeNotNullMark()) {
            return null
        }
        val rawValue = decoder.decodeString()
        // Codes and display texts map to the same option. The pay-at-property text maps to
        // PayAtLocal, separate from LocalPayment, and unknown strings become OtherPayment.
        return when (rawValue) {
            "CREDIT_CARD", "クレジットカード決済" -> CreditCardPayment2
            "宿泊施設にて直接お支払いください" -> PayAtLocal
            "LOCAL",  "現地決済" -> LocalPayment
            "HOJIN", "法人一括清算" -> CorporatePayment
            else ->
                OtherPayment(title = rawValue)
        }
    }
}
