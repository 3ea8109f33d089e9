/*
 * Serializes PriceDetail in the GeneratedSerializer form. It has three nullable Money amounts
 * carried as doubles through MoneyAsDoubleSerializer, and a nullable list whose serializer comes
 * from PriceDetail.childSerializers. Decoding takes elements in any order and tracks the indices
 * it has read in a bit mask. It builds PriceDetail from that mask and the values. Encoding writes
 * the four elements in index order.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PriceDetailSerializer : GeneratedSerializer<PriceDetail> {
  /**
   * The element names and their order define the format. Indices 0 to 3 must match
   * childSerializers, the when branches and the encode calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.PriceDetail", this, 4).apply {
    addElement("bookingTotalPrice", false)
    addElement("bookingGivenPoint", false)
    addElement("pointEligibleAmount", false)
    addElement("unitPrice", false)
  }
  /**
   * Indices 0 to 2 share MoneyAsDoubleSerializer. Index 3 is the list serializer taken from
   * PriceDetail, made nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    MoneyAsDoubleSerializer.nullable,
    MoneyAsDoubleSerializer.nullable,
    MoneyAsDoubleSerializer.nullable,
    PriceDetail.childSerializers[3].nullable
  )
  override fun deserialize(decoder: Decoder): PriceDetail {
    val firstWrite = descriptor
    // one bit per element index that has been read
    var seen = 0
    var bookingTotalPrice: Money? = null
    var bookingGivenPoint: Money? = null
    var pointEligibleAmount: Money? = null
    var unitPrice: List<*>? = null
    val destination = decoder.beginStructure(firstWrite)
    while (true) {
      when (val x = destination.decodeElementIndex(firstWrite)) {
        -1 -> break
        0 -> {
          bookingTotalPrice = destination.decodeNullableSerializableElement(firstWrite, 0, MoneyAsDoubleSerializer, bookingTotalPrice)
          seen = seen or 1
        }
        1 -> {
          bookingGivenPoint = destination.decodeNullableSerializableElement(firstWrite, 1, MoneyAsDoubleSerializer, bookingGivenPoint)
          seen = seen or 2
        }
        2 -> {
          pointEligibleAmount = destination.decodeNullableSerializableElement(firstWrite, 2, MoneyAsDoubleSerializer, pointEligibleAmount)
          seen = seen or 4
        }
        3 -> {
          // The value read so far is passed as the previous value, so a repeated unitPrice element
          // is given the earlier list.
          unitPrice = destination.decodeNullableSerializableElement(firstWrite, 3, PriceDetail.childSerializers[3], unitPrice)
          // The bit for index 3 is 8. Reading all four elements gives the mask 15, while reading
          // only bookingTotalPrice and unitPrice gives 9.
          seen = seen or 8
        }
        else -> throw UnknownFieldException(x)
      }
    }
    destination.endStructure(firstWrite)
    // Absent elements stay null, and their bits stay clear in the mask passed to the constructor.
    return PriceDetail(seen, bookingTotalPrice, bookingGivenPoint, pointEligibleAmount, unitPrice)
  }
  override fun serialize(encoder: Encoder, value: PriceDetail) {
    val firstWrite = descriptor
    val destination = encoder.beginStructure(firstWrite)
    destination.encodeNullableSerializableElement(firstWrite, 0, MoneyAsDoubleSerializer, value.bookingTotalPrice)
    destination.encodeNullableSerializableElement(firstWrite, 1, MoneyAsDoubleSerializer, value.bookingGivenPoint)
    destination.encodeNullableSerializableElement(firstWrite, 2, MoneyAsDoubleSerializer, value.pointEligibleAmount)
    // The list is written through the same serializer that decoding uses, so both directions agree
    // on its element format.
    destination.encodeNullableSerializableElement(firstWrite, 3, PriceDetail.childSerializers[3], value.unitPrice)
    destination.endStructure(firstWrite)
  }
}
