/*
 * Serializes Reservation as a two-element structure: applicableState, then reservationId. Decoding
 * reads the elements in input order, tracks which were seen in a bit mask, and calls Reservation's
 * constructor with that mask and a trailing null. Encoding hands the whole value to Reservation's
 * write$Self$data_release method, so both directions must agree on the descriptor built here.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.reservation.data.Reservation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReservationSerializer : GeneratedSerializer<Reservation> {
    /**
     * Built once when the object initialises. It passes this serializer as the descriptor's owner
     * and declares both elements as not optional.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDesc =
            PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Reservation", this, 2)
        serialDesc.addElement("applicableState", false)
        serialDesc.addElement("reservationId", false)
        serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ApplicableStateSerializer, String.serializer())

    override fun deserialize(decoder: Decoder): Reservation {
        val desc = descriptor
        var applicableState: ApplicableState? = null
        var reservationId: String? = null

        decoder.beginStructure(desc).run {
            var index0 = 0

            loop@ while (true) {
                // applicableState is read through ApplicableStateSerializer, with the prior value
                // passed in. reservationId is read as a plain string. Any other index throws
                // UnknownFieldException.
                when (val idx = decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        applicableState = decodeSerializableElement(desc, 0, ApplicableStateSerializer, applicableState)
                        index0 = index0 or 1
                    }
                    1 -> {
                        reservationId = decodeStringElement(desc, 1)
                        index0 = index0 or 2
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }

            endStructure(desc)
            // If the input holds only reservationId, the mask is 2 and applicableState stays null.
            // The constructor receives the mask, both values and null.
            return Reservation(index0, applicableState, reservationId, null)
        }
    }

    override fun serialize(encoder: Encoder, value: Reservation) {
        val desc = descriptor
        encoder.beginStructure(desc).run {
            // Element writing is left entirely to Reservation's own write method, which receives
            // this encoder and descriptor.
            Reservation.`write$Self$data_release`(value, this, desc)
            endStructure(desc)
        }
    }
}
