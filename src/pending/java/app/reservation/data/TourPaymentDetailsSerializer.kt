/*
 * Reads and writes TourPaymentDetails as two nullable elements: a payment method through
 * PaymentMethodSerializer and the card installments as a string. Decoding tracks which of the two
 * were read in a two-bit mask handed to the TourPaymentDetails constructor. Encoding writes both
 * elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TourPaymentDetailsSerializer : GeneratedSerializer<TourPaymentDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.TourPaymentDetails", this, 2).apply {
            addElement("method", false)
            addElement("cardInstallments", false)
        }

    /**
     * Entry 0 must stay PaymentMethodSerializer and entry 1 the String serializer to match the
     * calls in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PaymentMethodSerializer.nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): TourPaymentDetails= decoder.beginStructure(descriptor).run {
        // Both fields start as null and stay null if their element is absent. Both serializers are
        // fixed, so no childSerializers array is consulted.
        var method: DpCardStatus.PaymentMethod? = null
        var cardInstallments: String? = null
        // Bit 0x1 marks method and 0x2 marks cardInstallments. For example, only cardInstallments
        // present gives 0x2.
        var _idx = 0
        var idx = 0
        var doRead = true
        while (doRead) {
            // Elements may come in either order. The loop stops on DECODE_DONE, and an index other
            // than 0 or 1 raises UnknownFieldException.
            idx = decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> doRead = false
                0 -> {
                    method = decodeNullableSerializableElement(descriptor, idx, PaymentMethodSerializer, method)
                    _idx = _idx or 0x1
                }
                1 -> {
                    cardInstallments = decodeNullableSerializableElement(descriptor, idx, String.serializer(), cardInstallments)
                    _idx = _idx or 0x2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        endStructure(descriptor)
        // The mask comes first, then method and cardInstallments in element order.
        return@run TourPaymentDetails(_idx, method, cardInstallments)
    }

    /**
     * Writes both elements in index order, including nulls, without checking the mask.
     */
    override fun serialize(encoder: Encoder, value: TourPaymentDetails) = encoder.beginStructure(descriptor).run {
        encodeNullableSerializableElement(descriptor, 0, PaymentMethodSerializer, value.method)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.cardInstallments)
        endStructure(descriptor)
    }
}
