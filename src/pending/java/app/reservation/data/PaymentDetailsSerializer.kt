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
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps PaymentDetails to a two-element structure, with element 0 as method and element 1 as
 * cardInstallments.
 */
object PaymentDetailsSerializer : GeneratedSerializer<PaymentDetails> {
  override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.PaymentDetails", this, 2) {
    init {
      addElement("method", false)
      addElement("cardInstallments", false)
    }
  }

  /**
   * Slot 0 is BookingChargeSerializer and slot 1 a string serializer, both made nullable; their
   * order must match the addElement calls above.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BookingChargeSerializer.nullable,
      StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): PaymentDetails {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var bitMask0 = 0
    var local0: PaymentOption? = null
    var local1: String? = null
    loop@while(true) {
      // Indices other than 0 and 1 fall through to UnknownFieldException.
      when (val index = input.decodeElementIndex(desc)) {
        DECODE_DONE -> break@loop
        0 -> {
          // The method value is decoded through BookingChargeSerializer into a PaymentOption. This
          // is the same serializer that serialize uses for obj.method.
          local0 = input.decodeNullableSerializableElement(desc, 0, BookingChargeSerializer, local0)
          // Input holding only method leaves bitMask0 at 0x1, while both keys give 0x3.
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(desc, 1, StringSerializer, local1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(desc)
    // The mask is passed on with both values. Either value stays null when its key is absent or
    // explicitly null.
    return PaymentDetails(bitMask0, local0, local1)
  }

  override fun serialize(encoder: Encoder, obj: PaymentDetails) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Writes both elements in index order, passing nulls to the encoder as they are.
    output.encodeNullableSerializableElement(desc, 0, BookingChargeSerializer, obj.method)
    output.encodeNullableSerializableElement(desc, 1, StringSerializer, obj.cardInstallments)
    output.endStructure(desc)
  }
}
