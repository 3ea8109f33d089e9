/*
 * Converts a PaymentOption to and from a single string. deserialize maps known codes and labels
 * onto shared singleton options and wraps any other text in OtherPayment, while serialize writes
 * only the option's title.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentMethodSerializer3 : KSerializer<PaymentOption?> {
    // Its elements are RouteArgumentAction 14's: both names a nullable string, optional.
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PaymentMethodType") {
        element("paymentMethod", String.serializer().nullable.descriptor, isOptional = true)
        element("method", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * A null value makes no encoder call at all, and a non-null one is written as its title
     * string.
     */
    override fun serialize(encoder: Encoder, value: PaymentOption?) {
        value?.let {
            encoder.encodeString(it.title)
        }
    }

    override fun deserialize(decoder: Decoder): PaymentOption? {
        // The not-null mark is checked before any string is read, and when it reports null the
        // method returns null without reading a string.
        if (!decoder.decodeNotNullMark()) {
            return null
        }
        val rawValue = decoder.decodeString()
        // Several keys share one instance, such as a code and a label mapping to
        // CreditCardPayment2.INSTANCE. Unrecognised text, for example "BANK", becomes
        // OtherPayment(title = "BANK"), so no input string fails to decode.
        return when (rawValue) {
            "CREDIT_CARD", "クレジットカード決済" -> CreditCardPayment2.INSTANCE
            "宿泊施設にて直接お支払いください" -> PayAtLocalLong.INSTANCE
            "LOCAL",  "現地決済" -> PayAtLocalShort.INSTANCE
            "HOJIN", "法人一括清算" -> CorporatePayment.INSTANCE
            else ->
                OtherPayment(title = rawValue)
        }
    }
}
