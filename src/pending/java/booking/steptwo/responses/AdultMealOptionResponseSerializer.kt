/*
 * Converts AdultMealOptionResponse to and from kotlinx.serialization formats through a two-element
 * descriptor, with stayCounter at index 0 and mealOptionItems at index 1. These indices tie
 * decoding, encoding and childSerializers together. Decoding takes elements in whatever order the
 * decoder yields them and records each index seen in a bit field. It rejects input that lacks
 * either element. Encoding writes both elements in index order.
 */
package booking.steptwo.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object AdultMealOptionResponseSerializer : GeneratedSerializer<AdultMealOptionResponse> {
  override val descriptor: SerialDescriptor

  init {
    // Passing this lets the descriptor take its element types from childSerializers, so the two
    // must list elements in the same order.
    val serialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.AdultMealOptionResponse", this, 2)
    serialDescriptor.addElement("stayCounter", false)
    // Marked non-optional even though the list is nullable, so the key must appear even when its
    // value is null.
    serialDescriptor.addElement("mealOptionItems", false)
    descriptor = serialDescriptor
  }

  public override fun deserialize(decoder: Decoder): AdultMealOptionResponse {
    // Bit 0 marks stayCounter as seen and bit 1 marks mealOptionItems; input holding only
    // stayCounter leaves 0b01.
    var bitField0_: Int = 0
    val local_stayCounter: Int
    val local_mealOptionItems: List<MealOptionItemResponse>?
    val input = decoder.beginStructure(descriptor)
    // These starting values are never returned for a missing element, because the bit check below
    // throws first.
    var local_stayCounter_1 = 0
    var local_mealOptionItems_1: List<MealOptionItemResponse>? = null
    var done = false
    while (!done) {
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          local_stayCounter_1 = input.decodeIntElement(descriptor, 0)
          bitField0_ = bitField0_ or 0x00000001
        }
        1 -> {
          // A null value is accepted here and still sets bit 1, so an explicit null counts as
          // present.
          local_mealOptionItems_1 = input.decodeNullableSerializableElement(descriptor, 1,
              ListSerializer(MealOptionItemResponse.serializer()), local_mealOptionItems_1)
          bitField0_ = bitField0_ or 0x00000002
        }
        else -> throw UnknownFieldException(index)
      }
    }
    local_stayCounter = local_stayCounter_1
    local_mealOptionItems = local_mealOptionItems_1
    // The structure is ended before the presence check, so the input is fully consumed even when
    // the check then throws.
    input.endStructure(descriptor)
    // Both elements are required
    if ((bitField0_ and 0x00000003) != 0x00000003) {
      // With bit field 0b01 the mask gives 0b01 rather than 0b11, so the exception reports
      // mealOptionItems as missing.
      throwMissingFieldException(bitField0_, 0x00000003, descriptor)
    }
    return AdultMealOptionResponse(local_stayCounter, local_mealOptionItems)
  }

  public override fun serialize(encoder: Encoder, value: AdultMealOptionResponse): Unit {
    val output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.stayCounter)
    // A null list is handed to the encoder through the nullable path rather than skipped here.
    output.encodeNullableSerializableElement(descriptor, 1, ListSerializer(MealOptionItemResponse.serializer()),
        value.mealOptionItems)
    output.endStructure(descriptor)
  }

  /**
   * Entries line up with indices 0 and 1; the nullable wrapper tells the descriptor that
   * mealOptionItems may be null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Int.serializer(),
    ListSerializer(MealOptionItemResponse.serializer()).nullable
  )
}
