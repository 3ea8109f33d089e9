/*
 * Serializes Media2 in the GeneratedSerializer form as seven nullable elements. The last element
 * is a list whose serializer comes from Media2.childSerializers. Decoding loops over
 * decodeElementIndex, stores each value by its index and sets the matching bit in a mask. It then
 * hands the mask and the values to Media2's constructor. Encoding writes all seven elements in
 * index order, nulls included.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MediaSerializer : GeneratedSerializer<Media2> {
  /**
   * The element names and their positions are the wire contract. Positions 0 to 6 must stay
   * aligned with childSerializers, the when branches and the encode calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Media", this, 7).apply {
    addElement("id", false)
    addElement("url", false)
    addElement("thumbnailUrl", false)
    addElement("videoVendorId", false)
    addElement("type", false)
    addElement("order", false)
    addElement("nameDescriptions", false)
  }
  /**
   * Index 5 is an integer. Index 6 reuses the list serializer that Media2 exposes, wrapped as
   * nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    IntSerializer.nullable,
    Media2.childSerializers[6].nullable
  )
  override fun deserialize(decoder: Decoder): Media2 {
    val mediaType = descriptor
    // one bit per element index that has been read
    var seen = 0
    var id: String? = null
    var url: String? = null
    var thumbnailUrl: String? = null
    var videoVendorId: String? = null
    var type: String? = null
    var order: Int? = null
    var nameDescriptions: List<*>? = null
    val encoder2 = decoder.beginStructure(mediaType)
    // Each decode call passes the value held so far as its previous value, so an element that
    // appears twice is given what was read before.
    while (true) {
      when (val x = encoder2.decodeElementIndex(mediaType)) {
        -1 -> break
        0 -> {
          id = encoder2.decodeNullableSerializableElement(mediaType, 0, StringSerializer, id)
          seen = seen or 1
        }
        1 -> {
          url = encoder2.decodeNullableSerializableElement(mediaType, 1, StringSerializer, url)
          seen = seen or 2
        }
        2 -> {
          thumbnailUrl = encoder2.decodeNullableSerializableElement(mediaType, 2, StringSerializer, thumbnailUrl)
          seen = seen or 4
        }
        3 -> {
          videoVendorId = encoder2.decodeNullableSerializableElement(mediaType, 3, StringSerializer, videoVendorId)
          seen = seen or 8
        }
        4 -> {
          type = encoder2.decodeNullableSerializableElement(mediaType, 4, StringSerializer, type)
          // Each bit is 1 shl index, so index 4 sets 0x10, and reading all seven elements gives
          // 0x7F.
          seen = seen or 0x10
        }
        5 -> {
          order = encoder2.decodeNullableSerializableElement(mediaType, 5, IntSerializer, order)
          seen = seen or 0x20
        }
        6 -> {
          nameDescriptions = encoder2.decodeNullableSerializableElement(mediaType, 6, Media2.childSerializers[6], nameDescriptions)
          seen = seen or 0x40
        }
        else -> throw UnknownFieldException(x)
      }
    }
    encoder2.endStructure(mediaType)
    // Elements missing from the input stay null with their bit clear. For example, input holding
    // only id and order gives the mask 0x21.
    return Media2(seen, id, url, thumbnailUrl, videoVendorId, type, order, nameDescriptions)
  }
  /**
   * Every element is handed to the encoder, including nulls, using the same serializers that
   * decoding uses.
   */
  override fun serialize(encoder: Encoder, value: Media2) {
    val mediaType = descriptor
    val encoder2 = encoder.beginStructure(mediaType)
    encoder2.encodeNullableSerializableElement(mediaType, 0, StringSerializer, value.id)
    encoder2.encodeNullableSerializableElement(mediaType, 1, StringSerializer, value.url)
    encoder2.encodeNullableSerializableElement(mediaType, 2, StringSerializer, value.thumbnailUrl)
    encoder2.encodeNullableSerializableElement(mediaType, 3, StringSerializer, value.videoVendorId)
    encoder2.encodeNullableSerializableElement(mediaType, 4, StringSerializer, value.type)
    encoder2.encodeNullableSerializableElement(mediaType, 5, IntSerializer, value.order)
    encoder2.encodeNullableSerializableElement(mediaType, 6, Media2.childSerializers[6], value.nameDescriptions)
    encoder2.endStructure(mediaType)
  }
}
