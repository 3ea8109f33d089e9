/*
 * Converts an OverSeaAirItinerary to and from kotlinx.serialization's structured encoding as an
 * eleven-element record. The record holds a nullable media value, departure and arrival dates and
 * times written through the LocalDate and LocalTime serializers, and six strings. The descriptor
 * fixes each element's name and index, and childSerializers lists the serializers in that same
 * index order. Both deserialize and serialize address elements only by those indices, so all four
 * must be changed together. Decoding takes fields in any order the format delivers them and passes
 * a bitmask of the indices it saw to the constructor, while encoding writes every element in index
 * order.
 */
package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer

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

object OverSeaAirItinerarySerializer : GeneratedSerializer<OverSeaAirItinerary> {
    /**
     * Serializers are listed in descriptor index order, and only index 0 is wrapped in nullable,
     * matching the nullable encode and decode calls used for media.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      MediaSerializer.nullable,
      LocalDateSerializer,
      LocalTimeSerializer,
      LocalDateSerializer,
      LocalTimeSerializer,
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer()
    )

    /**
     * The element count of 11 given here must equal the number of addElement calls below, and the
     * serial name is the one formats see for this record.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.BaseItinerary.VehiclesItinerary.AirItinerary.OverSeaAirItinerary",
        OverSeaAirItinerarySerializer, 11
    ).apply {
      // Elements are registered in index order with the optional flag set to false, so the
      // descriptor marks every one as required.
      addElement("media", false)
      addElement("departureDate", false)
      addElement("departureTime", false)
      addElement("arrivalDate", false)
      addElement("arrivalTime", false)
      addElement("departurePlace", false)
      addElement("arrivalPlace", false)
      addElement("departureAirport", false)
      addElement("arrivalAirport", false)
      addElement("flightName", false)
      addElement("classOfService", false)
    }

    /**
     * Reads elements until the decoder reports DECODE_DONE, storing each value in the local whose
     * number matches its index.
     */
    override fun deserialize(decoder: Decoder): OverSeaAirItinerary {
      val serialDesc = descriptor
      val composite = decoder.beginStructure(serialDesc)
      var fld0: Media2? = null
      var fld1: LocalDate? = null
      var fld2: LocalTime? = null
      var fld3: LocalDate? = null
      var fld4: LocalTime? = null
      var fld5: String? = null
      var fld6: String? = null
      var fld7: String? = null
      var fld8: String? = null
      var fld9: String? = null
      var fld10: String? = null
      // Bit n is set once element n has been read. For example, if only media and flightName
      // arrive, bits0 ends as 0b1000000001, and the constructor receives that value as seen0.
      var bits0 = 0
      loop@ while (true) {
        // The format may return indices in any order. A repeated index overwrites the earlier
        // value and leaves its bit set, and any index outside 0 to 10 throws
        // UnknownFieldException.
        when (val i = composite.decodeElementIndex(serialDesc)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            fld0 = composite.decodeNullableSerializableElement(serialDesc, 0, MediaSerializer, fld0 ?: null)
            bits0 = bits0 or 0b1
          }
          1 -> {
            fld1 = composite.decodeSerializableElement(serialDesc, 1, LocalDateSerializer,
                fld1 ?: null)
            bits0 = bits0 or 0b10
          }
          2 -> {
            fld2 = composite.decodeSerializableElement(serialDesc, 2, LocalTimeSerializer,
                fld2 ?: null)
            bits0 = bits0 or 0b100
          }
          3 -> {
            fld3 = composite.decodeSerializableElement(serialDesc, 3, LocalDateSerializer,
                fld3 ?: null)
            bits0 = bits0 or 0b1000
          }
          4 -> {
            fld4 = composite.decodeSerializableElement(serialDesc, 4, LocalTimeSerializer,
                fld4 ?: null)
            bits0 = bits0 or 0b10000
          }
          5 -> {
            fld5 = composite.decodeStringElement(serialDesc, 5)
            bits0 = bits0 or 0b100000
          }
          6 -> {
            fld6 = composite.decodeStringElement(serialDesc, 6)
            bits0 = bits0 or 0b1000000
          }
          7 -> {
            fld7 = composite.decodeStringElement(serialDesc, 7)
            bits0 = bits0 or 0b10000000
          }
          8 -> {
            fld8 = composite.decodeStringElement(serialDesc, 8)
            bits0 = bits0 or 0b100000000
          }
          9 -> {
            fld9 = composite.decodeStringElement(serialDesc, 9)
            bits0 = bits0 or 0b1000000000
          }
          10 -> {
            fld10 = composite.decodeStringElement(serialDesc, 10)
            bits0 = bits0 or 0b10000000000
          }
          else -> throw UnknownFieldException(i)
        }
      }
      // The structure is closed only after DECODE_DONE, so the decoder finishes reading this
      // record before the object is built.
      composite.endStructure(serialDesc)
      // Locals for elements that never arrived are still null here, and media may legitimately be
      // null, so only the seen0 mask tells a decoded value apart from a missing one.
      return OverSeaAirItinerary(
        seen0 = bits0,
        media = fld0,
        departureDate = fld1,
        departureTime = fld2,
        arrivalDate = fld3,
        arrivalTime = fld4,
        departurePlace = fld5,
        arrivalPlace = fld6,
        departureAirport = fld7,
        arrivalAirport = fld8,
        flightName = fld9,
        classOfService = fld10
      )
    }

    /**
     * Writes all eleven elements unconditionally in index order, using the same serializer for
     * each index as deserialize, so the output can be read back by it.
     */
    override fun serialize(encoder: Encoder, value: OverSeaAirItinerary) {
      val serialDesc = descriptor
      val output = encoder.beginStructure(serialDesc)
      // Only media goes through the nullable encode call; every other element is written as a
      // non-null value.
      output.encodeNullableSerializableElement(serialDesc, 0, MediaSerializer, value.media)
      output.encodeSerializableElement(serialDesc, 1, LocalDateSerializer, value.departureDate)
      output.encodeSerializableElement(serialDesc, 2, LocalTimeSerializer, value.departureTime)
      output.encodeSerializableElement(serialDesc, 3, LocalDateSerializer, value.arrivalDate)
      output.encodeSerializableElement(serialDesc, 4, LocalTimeSerializer, value.arrivalTime)
      output.encodeStringElement(serialDesc, 5, value.departurePlace)
      output.encodeStringElement(serialDesc, 6, value.arrivalPlace)
      output.encodeStringElement(serialDesc, 7, value.departureAirport)
      output.encodeStringElement(serialDesc, 8, value.arrivalAirport)
      output.encodeStringElement(serialDesc, 9, value.flightName)
      output.encodeStringElement(serialDesc, 10, value.classOfService)
      output.endStructure(serialDesc)
    }
}
