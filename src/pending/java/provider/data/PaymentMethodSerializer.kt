/*
 * Converts PaymentMethod to and from kotlinx.serialization formats using a five-element
 * descriptor: a card list, an availability flag and three nullable strings. The card-list
 * serializer comes from PaymentMethod.childSerializers[0] and is cast to
 * KSerializer<List<PaymentCard>>, so the descriptor, deserialize and serialize all share it.
 * deserialize records each element in a bit mask and requires all five, including the nullable
 * strings, which must be present even though their value may be null. The descriptor is declared
 * after the methods, but as an object property it is initialized when the object is, before any of
 * its members are used from outside.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.PaymentMethod
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PaymentMethodSerializer : GeneratedSerializer<PaymentMethod> {
    /**
     * The order must match descriptor indices 0 to 4, and the nullable wrappers let elements 2 to
     * 4 carry explicit nulls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PaymentMethod.childSerializers[0],
            Boolean.serializer(),
            (String.serializer()).nullable,
            (String.serializer()).nullable,
            (String.serializer()).nullable
        )
    }

    override fun deserialize(decoder: Decoder): PaymentMethod {
        return decoder.decodeStructure(descriptor) {
            var seen = 0
            var cards: List<PaymentCard>? = null
            // available starts as false, but an input without isAvailable never reaches
            // construction, because the mask check throws first.
            var available: Boolean? = false
            var cardHandling: String? = null
            var pointAccumulation: String? = null
            var mileageAccumulation: String? = null
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The unchecked cast is allowed by the class-level suppression and holds
                        // only when PaymentMethod.childSerializers[0] actually handles
                        // List<PaymentCard>.
                        cards = decodeSerializableElement(
                            descriptor,
                            i,
                            PaymentMethod.childSerializers[0] as KSerializer<List<PaymentCard>>,
                            cards
                        )
                        seen = seen or 0x1
                    }
                    1 -> {
                        available = decodeBooleanElement(descriptor, i)
                        seen = seen or 0x2
                    }
                    2 -> {
                        // decodeNullableSerializableElement accepts an explicit null, so an
                        // element that is present but null still sets bit 0x4.
                        cardHandling = decodeNullableSerializableElement(
                            descriptor,
                            i,
                            (String.serializer()).nullable,
                            cardHandling
                        )
                        seen = seen or 0x4
                    }
                    3 -> {
                        pointAccumulation = decodeNullableSerializableElement(
                            descriptor,
                            i,
                            (String.serializer()).nullable,
                            pointAccumulation
                        )
                        seen = seen or 0x8
                    }
                    4 -> {
                        mileageAccumulation = decodeNullableSerializableElement(
                            descriptor,
                            i,
                            (String.serializer()).nullable,
                            mileageAccumulation
                        )
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
            // All five elements are required
            if ((seen and 0x1f) != 0x1f) {
                // For example, an input with only cards, isAvailable and cardHandling gives seen
                // 0x7, so bits 0x8 and 0x10 are reported missing.
                throwMissingFieldException(seen, 0x1f, descriptor)
            }
            // cards!! and available!! cannot throw here, because bits 0x1 and 0x2 are set only
            // after those variables are assigned from the decoder.
            PaymentMethod(
                cards = cards!!,
                available = available!!,
                cardHandling = cardHandling,
                pointAccumulation = pointAccumulation,
                mileageAccumulation = mileageAccumulation
            )
        }
    }

    /**
     * Writes the five elements in index order, passing the string fields to
     * encodeNullableSerializableElement so that a null value is handed to the format.
     */
    override fun serialize(encoder: Encoder, value: PaymentMethod) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                PaymentMethod.childSerializers[0] as KSerializer<List<PaymentCard>>,
                value.cards
            )
            encodeBooleanElement(descriptor, 1, value.available)
            encodeNullableSerializableElement(
                descriptor,
                2,
                (String.serializer()).nullable,
                value.cardHandling
            )
            encodeNullableSerializableElement(
                descriptor,
                3,
                (String.serializer()).nullable,
                value.pointAccumulation
            )
            encodeNullableSerializableElement(
                descriptor,
                4,
                (String.serializer()).nullable,
                value.mileageAccumulation
            )
        }
    }

    /**
     * The element name isAvailable differs from the property name available, so input keys must
     * use isAvailable. All five elements are non-optional, matching the 0x1f check in deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.PaymentMethod") {
            element("cards", PaymentMethod.childSerializers[0].descriptor, isOptional = false)
            element("isAvailable", Boolean.serializer().descriptor, isOptional = false)
            element("cardHandling", (String.serializer()).nullable.descriptor, isOptional = false)
            element("pointAccumulation", (String.serializer()).nullable.descriptor, isOptional = false)
            element("mileageAccumulation", (String.serializer()).nullable.descriptor, isOptional = false)
        }
}
