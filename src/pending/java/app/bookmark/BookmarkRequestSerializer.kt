/*
 * Reads and writes BookmarkRequest as six elements: offset, limit, sortOrder, serviceType, roomNum
 * and adultNum. Only serviceType is optional. When it is absent on input it becomes "DOMESTIC",
 * and on output it is left out when it equals "DOMESTIC" unless the format asks for defaults.
 * sortOrder uses the serializer at index 2 of BookmarkRequest.serializers in both directions.
 * deserialize records each element seen as a bit in flags and requires the five non-optional bits.
 */
package app.bookmark

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BookmarkRequestSerializer : GeneratedSerializer<BookmarkRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookmark.BookmarkRequest", this, 6).apply {
        addElement("offset", false)
        addElement("limit", false)
        addElement("sortOrder", false)
        addElement("serviceType", true)
        addElement("roomNum", false)
        addElement("adultNum", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    val ser = BookmarkRequest.serializers
    val int = Int.serializer()
    // The order matches the element indices: two plain ints, a nullable sortOrder, serviceType as
    // a plain String and two nullable ints.
    return arrayOf(int, int, ser[2].nullable,
      String.serializer(), int.nullable, int.nullable)
  }

  override fun deserialize(decoder: Decoder): BookmarkRequest {
    // offset and limit start at 0 only as placeholders, because the flag check rejects input that
    // lacks them.
    var offset = 0
    var limit = 0
    var sortOrder = null as BookmarkOrder?
    var serviceType = null as String?
    var roomNum = null as Int?
    var adultNum = null as Int?
    var flags = 0
    decoder.beginStructure(descriptor).run {
      val ser = BookmarkRequest.serializers
      var done = false
      while (!done) {
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> done = true
          0 -> {
            offset = decodeIntElement(descriptor, i)
            flags = flags or 0x1
          }
          1 -> {
            limit = decodeIntElement(descriptor, i)
            flags = flags or 0x2
          }
          2 -> {
            sortOrder = decodeNullableSerializableElement(descriptor, 2, ser[2], sortOrder)
            flags = flags or 0x4
          }
          3 -> {
            // decodeStringElement never yields null, so serviceType stays null only when its key
            // never arrives.
            serviceType = decodeStringElement(descriptor, i)
            // Bit 0x8 is set for serviceType but is left out of the required mask.
            flags = flags or 0x8
          }
          4 -> {
            roomNum = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), roomNum)
            flags = flags or 0x10
          }
          5 -> {
            adultNum = decodeNullableSerializableElement(descriptor, 5, Int.serializer(), adultNum)
            flags = flags or 0x20
          }
          else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
    }
    // Every element except serviceType is required
    if ((flags and 0x37) != 0x37) {
      // 0x37 is every bit except serviceType's 0x8. For example, input without roomNum and
      // adultNum gives flags 0x0F, and 0x0F and 0x37 is 0x07, so it throws.
      throwMissingFieldException(flags, 0x37, descriptor)
    }
    // A serviceType that never arrived takes "DOMESTIC".
    return BookmarkRequest(offset, limit, sortOrder, serviceType ?: "DOMESTIC", roomNum, adultNum)
  }

  override fun serialize(encoder: Encoder, value: BookmarkRequest) {
    encoder.beginStructure(descriptor).run {
      encodeIntElement(descriptor, 0, value.offset)
      encodeIntElement(descriptor, 1, value.limit)
      encodeNullableSerializableElement(descriptor, 2, BookmarkRequest.serializers[2], value.sortOrder)
      // Unless the format asks for defaults, "DOMESTIC" is skipped. Reading the output back then
      // restores "DOMESTIC" through the fallback in deserialize, so the value still round-trips.
      if (shouldEncodeElementDefault(descriptor, 3) || value.serviceType != "DOMESTIC") {
        encodeStringElement(descriptor, 3, value.serviceType)
      }
      // roomNum and adultNum are written even when null, because the decoder requires both keys.
      encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.roomNum)
      encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.adultNum)
      endStructure(descriptor)
    }
  }
}
