/*
 * Converts CancelMembers to and from a two-element structure: cancelMemberCategory as a nullable
 * String and cancelCharge as nullable Money through MoneyAsDoubleSerializer. The descriptor is
 * built once in init, and both deserialize and serialize address elements by the index order fixed
 * there. Decoding records which elements arrived in a bit mask, which is passed to the
 * CancelMembers constructor together with the values.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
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

@OptIn(InternalSerializationApi::class)
object CancelMembersSerializer : GeneratedSerializer<CancelMembers> {
  override val descriptor: SerialDescriptor

  init {
    // The descriptor is sized for the two addElement calls below, which give the elements their
    // indices in call order.
    val serialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.CancelMembers", this, 2)
    // false marks the element as not optional; index 0 is what decodeElementIndex reports for this
    // key.
    serialDescriptor.addElement("cancelMemberCategory", false)
    serialDescriptor.addElement("cancelCharge", false)
    descriptor = serialDescriptor
  }

  /**
   * The element serializers are listed in the same index order as the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<kotlinx.serialization.KSerializer<*>>(
      String.serializer().nullable,
      MoneyAsDoubleSerializer.nullable
    )
  }

  override fun deserialize(decoder: Decoder): CancelMembers {
    val serialDescriptor = descriptor
    val beginStructure = decoder.beginStructure(serialDescriptor)
    var readMore = true
    // bit mask of the elements that were read
    var i = 0
    var str: String? = null
    var money: Money? = null
    while (readMore) {
      val decodeElementIndex: Int = beginStructure.decodeElementIndex(serialDescriptor)
      // -1 is the decoder's signal that no elements remain, and it ends the loop.
      if (decodeElementIndex != -1) {
        if (decodeElementIndex == 0) {
          // The previous value is passed in, so a repeated key replaces str with the newly decoded
          // value.
          str = beginStructure.decodeNullableSerializableElement(
            serialDescriptor,
            0,
            String.serializer(),
            str
          )
          // Bit 1 records index 0. With both keys read the mask ends as 3; with only cancelCharge
          // read it is 2.
          i = i or 1
        } else if (decodeElementIndex != 1) {
          // Any index other than 0 or 1 cannot be handled here, so decoding stops with an
          // exception instead of skipping it.
          throw UnknownFieldException(decodeElementIndex)
        } else {
          money = beginStructure.decodeNullableSerializableElement(
            serialDescriptor,
            1,
            MoneyAsDoubleSerializer,
            money
          )
          i = i or 2
        }
      } else {
        readMore = false
      }
    }
    beginStructure.endStructure(serialDescriptor)
    return CancelMembers(i, str, money)
  }

  /**
   * Both elements are written every time, in index order, with null values included.
   */
  override fun serialize(encoder: Encoder, cancelMembers: CancelMembers) {
    val serialDescriptor = descriptor
    val beginStructure = encoder.beginStructure(serialDescriptor)
    beginStructure.encodeNullableSerializableElement(
      serialDescriptor,
      0,
      String.serializer(),
      cancelMembers.cancelMemberCategory
    )
    beginStructure.encodeNullableSerializableElement(
      serialDescriptor,
      1,
      MoneyAsDoubleSerializer,
      cancelMembers.cancelCharge
    )
    beginStructure.endStructure(serialDescriptor)
  }
}
