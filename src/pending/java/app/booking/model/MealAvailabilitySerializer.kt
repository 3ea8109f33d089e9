/*
 * Encodes and decodes MealAvailability as two required Boolean elements, hasBreakfast at index 0
 * and hasDinner at index 1. Decoding stores each flag as it arrives and sets bit 1 or 2, then
 * hands the mask and both values to MealAvailability's mask constructor. Encoding always writes
 * both flags.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MealAvailabilitySerializer : GeneratedSerializer<MealAvailability> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.MealAvailability", this, 2).apply {
    // Both elements are registered as non-optional (false), so the descriptor treats neither as
    // having a default.
    addElement("hasBreakfast", false)
    addElement("hasDinner", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = Array<KSerializer<*>>(2) {BooleanSerializer}

  override fun deserialize(decoder: Decoder): MealAvailability {
    return decoder.beginStructure(descriptor).run {
      // One bit per decoded field, passed on to the model's constructor.
      var bitMask0 = 0
      // Absent flags reach the constructor as false with their bit clear. For example, input
      // holding only hasDinner gives mask 2 and local0 = false.
      var local0 = false
      var local1 = false
      var allMask = true
      while (allMask) {
        // The decoder may return the two indices in either order. An index other than 0 or 1
        // throws UnknownFieldException.
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> allMask = false
          0 -> {
            local0 = decodeBooleanElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            local1 = decodeBooleanElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
      MealAvailability(bitMask0, local0, local1)
    }
  }

  override fun serialize(encoder: Encoder, value: MealAvailability) {
    encoder.beginStructure(descriptor).run {
      // Both flags are written every time, false included, so encoded output always carries two
      // keys.
      encodeBooleanElement(descriptor, 0, value.hasBreakfast)
      encodeBooleanElement(descriptor, 1, value.hasDinner)
      endStructure(descriptor)
    }
  }
}
