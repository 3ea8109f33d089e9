// Written the way the serialization plugin generates serializers, so it uses the library's internal helpers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes MemberDetailsSheets under the serial name of a bus detail body, with element 0 as
 * booking and element 1 as pagingInfo.
 */
object ReservationBusDetailBodySerializer : GeneratedSerializer<MemberDetailsSheets> {
  override val descriptor: SerialDescriptor =
      object : PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationBusDetailInfo.Body",
      this, 2) {
        init {
          addElement("booking", false)
          addElement("pagingInfo", false)
        }
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    val targetSerialDesc0 = MemberDetailsSheets.childSerializers
    // Slot 0 of MemberDetailsSheets.childSerializers is cast to a list serializer of nullable
    // Booking3 and wrapped in .nullable. The cast is unchecked, and a null slot makes the cast
    // throw.
    return arrayOf((targetSerialDesc0[0] as KSerializer<List<Booking3?>>).nullable, PagingInfoSerializer2.nullable)
  }

  override fun deserialize(decoder: Decoder): MemberDetailsSheets {
    val desc = descriptor
    // The same array is read again here so that decoding uses the list serializer listed in
    // childSerializers().
    val targetSerialDesc0 = MemberDetailsSheets.childSerializers
    val input = decoder.beginStructure(desc)
    var bitMask0 = 0
    var local0: List<Booking3?>? = null
    var local1: PagingInfo? = null
    loop@while(true) {
      when (val index = input.decodeElementIndex(desc)) {
        DECODE_DONE -> break@loop
        0 -> {
          // decodeNullableSerializableElement supplies the null handling that .nullable adds in
          // childSerializers(), so the raw list serializer is passed here.
          local0 = input.decodeNullableSerializableElement(desc, 0,
              targetSerialDesc0[0] as KSerializer<List<Booking3?>>, local0)
          // An input with both keys yields bitMask0 = 0x3, while booking alone gives 0x1.
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(desc, 1, PagingInfoSerializer2, local1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(desc)
    // Absent keys leave their values null, and the mask is handed to the MemberDetailsSheets
    // constructor along with them.
    return MemberDetailsSheets(bitMask0, local0, local1)
  }

  override fun serialize(encoder: Encoder, obj: MemberDetailsSheets) {
    val desc = descriptor
    val targetSerialDesc0 = MemberDetailsSheets.childSerializers
    val output = encoder.beginStructure(desc)
    // Writes booking with the same cast serializer used for reading, then writes pagingInfo
    // through PagingInfoSerializer2.
    output.encodeNullableSerializableElement(desc, 0,
        targetSerialDesc0[0] as KSerializer<List<Booking3?>>, obj.booking)
    output.encodeNullableSerializableElement(desc, 1, PagingInfoSerializer2, obj.pagingInfo)
    output.endStructure(desc)
  }
}
