/*
 * Encodes JRItinerary as an eight-element structure. It holds an optional media value, departure
 * and arrival dates and times through the shared LocalDate and LocalTime serializers, and three
 * required strings for the places and the train name. Decoding collects elements in any order into
 * nullable locals and marks each index in a bit set. It builds the object only once all eight keys
 * were seen, and media is the one element whose value may be null. Encoding writes every element
 * in index order.
 */
@file:OptIn(InternalSerializationApi::class)

package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object JRItinerarySerializer : GeneratedSerializer<JRItinerary> {
    /**
     * Element order here fixes the indices used by childSerializers, the decode branches, the bit
     * mask and the encode calls, so all of them must change together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.BaseItinerary.VehiclesItinerary.JRItinerary", this, 8)
            .apply {
                addElement("media", false)
                addElement("departureDate", false)
                addElement("departureTime", false)
                addElement("arrivalDate", false)
                addElement("arrivalTime", false)
                addElement("departurePlace", false)
                addElement("arrivalPlace", false)
                addElement("trainName", false)
            }

    /**
     * Only media is wrapped nullable. The date and time serializers alternate because departure
     * and arrival each take a date followed by a time.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            MediaSerializer.nullable,
            LocalDateSerializer,
            LocalTimeSerializer,
            LocalDateSerializer,
            LocalTimeSerializer,
            String.serializer(),
            String.serializer(),
            String.serializer()
        )

    @Suppress("MagicNumber")
    override fun deserialize(decoder: Decoder): JRItinerary {
        val structure = decoder.beginStructure(descriptor)
        var media: Media2? = null
        var loop = true
        var departureDate: LocalDate? = null
        var departureTime: LocalTime? = null
        var arrivalDate: LocalDate? = null
        var arrivalTime: LocalTime? = null
        var departurePlace: String? = null
        var arrivalPlace: String? = null
        var trainName: String? = null
        // Bit set of the elements read, to report missing required fields
        var seen = 0
        while (loop) {
            val i = structure.decodeElementIndex(descriptor)
            // Index i sets bit 1 shl i; for example, trainName at index 7 sets 0x80.
            if (i >= 0) seen = seen or (1 shl i)
            when (i) {
                -1 -> loop = false
                0 ->
                    media = structure.decodeNullableSerializableElement(descriptor, i, MediaSerializer, media)
                // The earlier value is passed along, so a key repeated in the input is handed to
                // the decoder together with what was already read.
                1 -> departureDate = structure.decodeSerializableElement(descriptor, i, LocalDateSerializer, departureDate)
                2 -> departureTime = structure.decodeSerializableElement(descriptor, i, LocalTimeSerializer, departureTime)
                3 -> arrivalDate = structure.decodeSerializableElement(descriptor, i, LocalDateSerializer, arrivalDate)
                4 -> arrivalTime = structure.decodeSerializableElement(descriptor, i, LocalTimeSerializer, arrivalTime)
                // Required strings are read directly, with no nullable wrapper.
                5 -> departurePlace = structure.decodeStringElement(descriptor, i)
                6 -> arrivalPlace = structure.decodeStringElement(descriptor, i)
                7 -> trainName = structure.decodeStringElement(descriptor, i)
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        // 0xff covers indices 0 through 7. Input lacking trainName leaves seen at 0x7f and throws
        // here.
        if ((seen and 0xff) != 0xff) throwMissingFieldException(seen, 0xff, descriptor)
        // The non-null assertions hold because passing the mask check means every non-null element
        // was decoded into its local.
        return JRItinerary(media, departureDate!!, departureTime!!, arrivalDate!!, arrivalTime!!, departurePlace!!, arrivalPlace!!, trainName!!)
    }

    override fun serialize(encoder: Encoder, value: JRItinerary) {
        val structure = encoder.beginStructure(descriptor)
        // Media goes through the nullable path, so a null value is written as null. The remaining
        // elements are written as non-null values.
        structure.encodeNullableSerializableElement(descriptor, 0, MediaSerializer, value.media)
        structure.encodeSerializableElement(descriptor, 1, LocalDateSerializer, value.departureDate)
        structure.encodeSerializableElement(descriptor, 2, LocalTimeSerializer, value.departureTime)
        structure.encodeSerializableElement(descriptor, 3, LocalDateSerializer, value.arrivalDate)
        structure.encodeSerializableElement(descriptor, 4, LocalTimeSerializer, value.arrivalTime)
        structure.encodeStringElement(descriptor, 5, value.departurePlace)
        structure.encodeStringElement(descriptor, 6, value.arrivalPlace)
        structure.encodeStringElement(descriptor, 7, value.trainName)
        structure.endStructure(descriptor)
    }
}
