/*
 * Converts ReservationDpDetailInfo to and from a structure with a Header element and a Body
 * element, each nullable and handled by its own serializer. The descriptor is fixed once in init.
 * deserialize loops over the reported element indices, filling responseHeader, body and a bit mask
 * of what arrived, then builds the object from all three. serialize writes the header and then the
 * body.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReservationDpDetailInfoSerializer : GeneratedSerializer<ReservationDpDetailInfo> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor(
      "jp.co.valvilio.travel.andro.reservation.data.ReservationDpDetailInfo",
      this,
      2
    )
    // The element names are the capitalized Header and Body; index 0 is the header and index 1 is
    // the body.
    serialDescriptor.addElement("Header", false)
    serialDescriptor.addElement("Body", false)
    descriptor = serialDescriptor
  }

  /**
   * The order matches the element indices: the header serializer first, the body serializer
   * second.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<kotlinx.serialization.KSerializer<*>>(
      ReservationDpDetailInfoHeaderSerializer.nullable,
      ReservationDpDetailInfoBodySerializer.nullable
    )
  }

  override fun deserialize(decoder: Decoder): ReservationDpDetailInfo {
    val serialDescriptor = descriptor
    val beginStructure = decoder.beginStructure(serialDescriptor)
    var readMore = true
    // bit mask of the elements that were read
    var i = 0
    var responseHeader: ResponseHeader? = null
    var body: Body? = null
    while (readMore) {
      val decodeElementIndex: Int = beginStructure.decodeElementIndex(serialDescriptor)
      // -1 means the structure has no more elements.
      if (decodeElementIndex != -1) {
        if (decodeElementIndex == 0) {
          responseHeader = beginStructure.decodeNullableSerializableElement(
            serialDescriptor,
            0,
            ReservationDpDetailInfoHeaderSerializer,
            responseHeader
          )
          // Mask bit 1 marks the header. Both elements present gives 3; the header alone gives 1.
          i = i or 1
        } else if (decodeElementIndex != 1) {
          // Indices beyond 1 have no field, so decoding fails rather than skipping them.
          throw UnknownFieldException(decodeElementIndex)
        } else {
          body = beginStructure.decodeNullableSerializableElement(
            serialDescriptor,
            1,
            ReservationDpDetailInfoBodySerializer,
            body
          )
          i = i or 2
        }
      } else {
        readMore = false
      }
    }
    beginStructure.endStructure(serialDescriptor)
    // The mask goes to the constructor along with both values, and either value may still be null
    // if it was absent or null in the input.
    return ReservationDpDetailInfo(i, responseHeader, body)
  }

  /**
   * Writes the header and then the body unconditionally, so null values are encoded as elements
   * too.
   */
  override fun serialize(encoder: Encoder, reservationDpDetailInfo: ReservationDpDetailInfo) {
    val serialDescriptor = descriptor
    val beginStructure = encoder.beginStructure(serialDescriptor)
    beginStructure.encodeNullableSerializableElement(
      serialDescriptor,
      0,
      ReservationDpDetailInfoHeaderSerializer,
      reservationDpDetailInfo.header
    )
    beginStructure.encodeNullableSerializableElement(
      serialDescriptor,
      1,
      ReservationDpDetailInfoBodySerializer,
      reservationDpDetailInfo.body
    )
    beginStructure.endStructure(serialDescriptor)
  }
}
