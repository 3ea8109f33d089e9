/*
 * Reads and writes RemarkStay as a two-key object, with key "a" mapped to headline and key "q"
 * mapped to description. deserialize reads the keys in whatever order the decoder reports them,
 * records each key it sees in a bit mask and rejects input that lacks either key. serialize passes
 * both values, null or not, to the encoder in index order.
 */
package app.reservation.data

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object RemarkStaySerializer : GeneratedSerializer<RemarkStay> {
    /**
     * deserialize switches on these element indices, 0 and 1, and serialize writes to them, so the
     * order of the elements here sets which key feeds which property.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.Booking.RemarkStay", this, 2)
            .apply {
                addElement("a", false)
                addElement("q", false)
            }

    /**
     * Both children are nullable strings, listed in descriptor index order, so a key that is
     * present with a null value is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): RemarkStay {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        var headline: String? = null
        var description: String? = null
        loop@while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // If "a" appears twice, the later value replaces the earlier one, and the mask
                    // bit just stays set.
                    headline = dec.decodeNullableSerializableElement(descriptor, i, String.serializer().nullable, headline)
                    seen = seen or 0x1
                }
                1 -> {
                    description = dec.decodeNullableSerializableElement(descriptor, i, String.serializer().nullable, description)
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // both elements are required
        if ((seen and 0x3) != 0x3) {
            throwMissingFieldException(seen, 0x3, descriptor)
        }
        return RemarkStay(headline, description)
    }

    override fun serialize(encoder: Encoder, value: RemarkStay) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.headline)
        enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        enc.endStructure(descriptor)
    }
}
