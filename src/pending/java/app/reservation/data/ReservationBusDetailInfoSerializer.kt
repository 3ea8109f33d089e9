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
 * Serializes the top-level ReservationBusDetailInfo as a Header element and a Body element, each
 * handed to its own serializer.
 */
object ReservationBusDetailInfoSerializer : GeneratedSerializer<ReservationBusDetailInfo> {
  override val descriptor: SerialDescriptor =
      object : PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationBusDetailInfo",
      this, 2) {
        init {
          // Element names are capitalised, so input keys must read Header and Body exactly for
          // indices 0 and 1 to be reported.
          addElement("Header", false)
          addElement("Body", false)
        }
      }

  /**
   * Both children are wrapped in .nullable, so either part may be null. The body goes through
   * ReservationBusDetailBodySerializer, which produces MemberDetailsSheets.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BusDetailHeaderSerializer.nullable,
      ReservationBusDetailBodySerializer.nullable)

  override fun deserialize(decoder: Decoder): ReservationBusDetailInfo {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var bitMask0 = 0
    var local0: Header4? = null
    var local1: MemberDetailsSheets? = null
    loop@while(true) {
      when (val index = input.decodeElementIndex(desc)) {
        DECODE_DONE -> break@loop
        0 -> {
          // The header decodes into a Header4 via BusDetailHeaderSerializer.
          local0 = input.decodeNullableSerializableElement(desc, 0, BusDetailHeaderSerializer, local0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          // The body is decoded by ReservationBusDetailBodySerializer, so a Body value is read as
          // booking and pagingInfo elements.
          local1 = input.decodeNullableSerializableElement(desc, 1, ReservationBusDetailBodySerializer, local1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(desc)
    // bitMask0 is 0x1 for Header only, 0x2 for Body only and 0x3 for both, and it goes to the
    // constructor with the two values.
    return ReservationBusDetailInfo(bitMask0, local0, local1)
  }

  override fun serialize(encoder: Encoder, obj: ReservationBusDetailInfo) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // obj.header and obj.body are written in index order through the same serializers used for
    // reading.
    output.encodeNullableSerializableElement(desc, 0, BusDetailHeaderSerializer, obj.header)
    output.encodeNullableSerializableElement(desc, 1, ReservationBusDetailBodySerializer, obj.body)
    output.endStructure(desc)
  }
}
