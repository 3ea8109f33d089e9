/*
 * Converts RoomDetails to and from kotlinx.serialization's structured encoding as four required
 * elements: female, male and total as integers, and roomRepresentative as a string. deserialize
 * reads the elements in whatever order the decoder returns them, setting one seen bit per index,
 * and then hands the values and the mask to the RoomDetails constructor. serialize opens the
 * structure and delegates the writing of elements to RoomDetails' own write method before closing
 * it.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.reservation.data.RoomDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RoomDetailsSerializer : GeneratedSerializer<RoomDetails> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Int.serializer(),
      Int.serializer(),
      String.serializer(),
      Int.serializer()
    )

    /**
     * Index order (female 0, male 1, roomRepresentative 2, total 3) must match childSerializers
     * and the indices handled in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.RoomDetails",
        RoomDetailsSerializer, 4
    ).apply {
      addElement("female", false)
      addElement("male", false)
      addElement("roomRepresentative", false)
      addElement("total", false)
    }

    override fun deserialize(decoder: Decoder): RoomDetails {
      val serialDesc = descriptor
      val composite = decoder.beginStructure(serialDesc)
      // Integer locals start at 0 and the string at null. Only bits0 records whether an element
      // was actually read, so reading just male and total gives 0b1010.
      var fld0 = 0
      var fld1 = 0
      var fld2: String? = null
      var fld3 = 0
      var bits0 = 0
      loop@ while (true) {
        // An index outside 0 to 3 throws UnknownFieldException, and a repeated index overwrites
        // the earlier value.
        when (val i = composite.decodeElementIndex(serialDesc)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            fld0 = composite.decodeIntElement(serialDesc, 0)
            bits0 = bits0 or 0b1
          }
          1 -> {
            fld1 = composite.decodeIntElement(serialDesc, 1)
            bits0 = bits0 or 0b10
          }
          2 -> {
            fld2 = composite.decodeStringElement(serialDesc, 2)
            bits0 = bits0 or 0b100
          }
          3 -> {
            fld3 = composite.decodeIntElement(serialDesc, 3)
            bits0 = bits0 or 0b1000
          }
          else -> throw UnknownFieldException(i)
        }
      }
      composite.endStructure(serialDesc)
      return RoomDetails(
        seen0 = bits0,
        female = fld0,
        male = fld1,
        roomRepresentative = fld2,
        total = fld3,
        serializationConstructorMarker = null
      )
    }

    override fun serialize(encoder: Encoder, value: RoomDetails) {
      val serialDesc = descriptor
      val output = encoder.beginStructure(serialDesc)
      // RoomDetails writes the elements itself into the already opened output and descriptor, and
      // this method only opens and closes the structure around that call.
      RoomDetails.`write$Self$data_release`(value, output, serialDesc)
      output.endStructure(serialDesc)
    }
}
