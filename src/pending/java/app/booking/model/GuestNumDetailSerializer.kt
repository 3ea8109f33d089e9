/*
 * Encodes and decodes GuestNumDetail as eight Int elements. Only totalGuestNum at index 0 is
 * required; the other seven are registered as optional. Decoding records each decoded index as bit
 * (1 shl index) and passes the mask with all eight values to GuestNumDetail's mask constructor.
 * Encoding always writes totalGuestNum. It writes each other count only when it is nonzero or the
 * encoder asks for default values.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GuestNumDetailSerializer : GeneratedSerializer<GuestNumDetail> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.GuestNumDetail", this, 8).apply {
    // The position of each addElement call fixes both its mask bit and which local slot it fills
    // in deserialize. Reordering these lines changes the meaning of the decoded data.
    addElement("totalGuestNum", false)
    // true marks the element optional, so input may omit it without failing here.
    addElement("adultNum", true)
    addElement("upClassNum", true)
    addElement("lowClassNum", true)
    addElement("infantWithMBNum", true)
    addElement("infantWithMNum", true)
    addElement("infantWithBNum", true)
    addElement("infantWithoutMBNum", true)
  }

  /**
   * Eight IntSerializer entries, one per element index.
   */
  override fun childSerializers(): Array<KSerializer<*>> = Array<KSerializer<*>>(8) {IntSerializer}

  override fun deserialize(decoder: Decoder): GuestNumDetail {
    return decoder.beginStructure(descriptor).run {
      // One bit per decoded field, passed on to the model's constructor.
      var bitMask0 = 0
      // local0 to local7 follow descriptor indices 0–7, from totalGuestNum through
      // infantWithoutMBNum. Each starts at 0, and that 0 is what reaches the constructor for an
      // absent element, whose bit stays clear.
      var local0 = 0
      var local1 = 0
      var local2 = 0
      var local3 = 0
      var local4 = 0
      var local5 = 0
      var local6 = 0
      var local7 = 0
      var allMask = true
      // Runs until DECODE_DONE. An index above 7 throws UnknownFieldException.
      while (allMask) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> allMask = false
          0 -> {
            local0 = decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            local1 = decodeIntElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            local2 = decodeIntElement(descriptor, 2)
            bitMask0 = bitMask0 or 4
          }
          3 -> {
            local3 = decodeIntElement(descriptor, 3)
            bitMask0 = bitMask0 or 8
          }
          4 -> {
            local4 = decodeIntElement(descriptor, 4)
            bitMask0 = bitMask0 or 16
          }
          5 -> {
            local5 = decodeIntElement(descriptor, 5)
            bitMask0 = bitMask0 or 32
          }
          6 -> {
            local6 = decodeIntElement(descriptor, 6)
            bitMask0 = bitMask0 or 64
          }
          7 -> {
            local7 = decodeIntElement(descriptor, 7)
            bitMask0 = bitMask0 or 128
          }
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
      // For example, input with only totalGuestNum and adultNum gives mask 1|2 = 3, and local2 to
      // local7 stay 0.
      GuestNumDetail(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7)
    }
  }

  override fun serialize(encoder: Encoder, value: GuestNumDetail) {
    encoder.beginStructure(descriptor).run {
      // totalGuestNum is written unconditionally, even when it is 0, because it is the one
      // required element.
      encodeIntElement(descriptor, 0, value.totalGuestNum)
      // 0 is treated as the value to skip. For example, adultNum = 0 and upClassNum = 2 write only
      // indices 0 and 2 unless shouldEncodeElementDefault returns true, in which case the zero is
      // written as well.
      if (shouldEncodeElementDefault(descriptor, 1) || value.adultNum != 0) encodeIntElement(descriptor, 1, value.adultNum)
      if (shouldEncodeElementDefault(descriptor, 2) || value.upClassNum != 0) encodeIntElement(descriptor, 2, value.upClassNum)
      if (shouldEncodeElementDefault(descriptor, 3) || value.lowClassNum != 0) encodeIntElement(descriptor, 3, value.lowClassNum)
      if (shouldEncodeElementDefault(descriptor, 4) || value.infantWithMBNum != 0) encodeIntElement(descriptor, 4, value.infantWithMBNum)
      if (shouldEncodeElementDefault(descriptor, 5) || value.infantWithMNum != 0) encodeIntElement(descriptor, 5, value.infantWithMNum)
      if (shouldEncodeElementDefault(descriptor, 6) || value.infantWithBNum != 0) encodeIntElement(descriptor, 6, value.infantWithBNum)
      if (shouldEncodeElementDefault(descriptor, 7) || value.infantWithoutMBNum != 0) encodeIntElement(descriptor, 7, value.infantWithoutMBNum)
      endStructure(descriptor)
    }
  }
}
