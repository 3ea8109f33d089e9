/*
 * Encodes and decodes GuestPrice as a five-element structure whose indices 0–4 follow the
 * descriptor order. Decoding accepts elements in whatever order the decoder returns them. It keeps
 * the latest value of each and sets bit (1 shl index), then passes the mask and the values to
 * GuestPrice's mask constructor, which throws unless all five bits are set. Encoding always writes
 * all five elements in index order.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.model

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GuestPriceSerializer : GeneratedSerializer<GuestPrice> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.GuestPrice", this, 5).apply {
    // Every element is registered as non-optional (false), so there is no default fallback and an
    // absent element fails the mask check.
    addElement("guestType", false)
    addElement("pricePerGuest", false)
    addElement("priceRate", false)
    addElement("guestCount", false)
    addElement("totalPrice", false)
  }

  /**
   * The order must match the element indices. Only index 2, priceRate, gets a nullable Int
   * serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer, Money.serializer(),
      IntSerializer.nullable, IntSerializer, Money.serializer())

  override fun deserialize(decoder: Decoder): GuestPrice {
    return decoder.beginStructure(descriptor).run {
      // One bit per decoded field, checked by the model's constructor.
      var bitMask0 = 0
      var guestType: String? = null
      var pricePerGuest: Money? = null
      var priceRate: Int? = null
      var guestCount = 0
      var totalPrice: Money? = null
      // The loop flag is cleared only by DECODE_DONE. Any index outside 0–4 ends decoding with
      // UnknownFieldException.
      var allMask = true
      while (allMask) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> allMask = false
          0 -> {
            guestType = decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            pricePerGuest = decodeSerializableElement(descriptor, 1, Money.serializer(), pricePerGuest)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            // An explicit null still sets bit 4, so a null priceRate counts as present. Only a
            // missing key leaves the bit clear.
            priceRate = decodeNullableSerializableElement(descriptor, 2, IntSerializer, priceRate)
            bitMask0 = bitMask0 or 4
          }
          3 -> {
            guestCount = decodeIntElement(descriptor, 3)
            bitMask0 = bitMask0 or 8
          }
          4 -> {
            totalPrice = decodeSerializableElement(descriptor, 4, Money.serializer(), totalPrice)
            bitMask0 = bitMask0 or 16
          }
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
      // For example, input with guestType, pricePerGuest, priceRate and guestCount but no
      // totalPrice gives mask 1+2+4+8 = 15, and the constructor rejects it.
      GuestPrice(bitMask0, guestType, pricePerGuest, priceRate, guestCount, totalPrice)
    }
  }

  override fun serialize(encoder: Encoder, value: GuestPrice) {
    encoder.beginStructure(descriptor).run {
      encodeStringElement(descriptor, 0, value.guestType)
      encodeSerializableElement(descriptor, 1, Money.serializer(), value.pricePerGuest)
      // A null priceRate is written as an explicit null, not omitted, so the output always has all
      // five keys.
      encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.priceRate)
      encodeIntElement(descriptor, 3, value.guestCount)
      encodeSerializableElement(descriptor, 4, Money.serializer(), value.totalPrice)
      endStructure(descriptor)
    }
  }
}
