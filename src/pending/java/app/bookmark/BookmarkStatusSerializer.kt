/*
 * Reads and writes BookmarkStatus as three required elements: a non-null providerId string, a
 * nullable planId and a bookmarked flag. deserialize accepts the elements in any order the decoder
 * reports them and records each one seen as a bit in flags. It throws if any of the three bits is
 * missing before it builds the value. serialize writes all three in index order, including planId
 * when it is null.
 */
package app.bookmark

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BookmarkStatusSerializer : GeneratedSerializer<BookmarkStatus> {
  override val descriptor =
      PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookmark.BookmarkStatus", this, 3).apply {
        addElement("providerId", false)
        addElement("planId", false)
        addElement("bookmarked", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    val string = String.serializer()
    // The order matches the element indices, and providerId is the only string that is not
    // nullable.
    return arrayOf(string, string.nullable, Boolean.serializer())
  }

  override fun deserialize(decoder: Decoder): BookmarkStatus {
    // _providerId is nullable only to mark it unset until decoding fills it.
    var _providerId = null as String?
    var planId = null as String?
    var bookmarked = false
    var flags = 0
    decoder.beginStructure(descriptor).run {
      var done = false
      while (!done) {
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> done = true
          0 -> {
            _providerId = decodeStringElement(descriptor, i)
            flags = flags or 0x1
          }
          1 -> {
            // Bit 0x2 is set even for an explicit null, so a present but null planId passes the
            // check.
            planId = decodeNullableSerializableElement(descriptor, i, String.serializer(), planId)
            flags = flags or 0x2
          }
          2 -> {
            bookmarked = decodeBooleanElement(descriptor, i)
            flags = flags or 0x4
          }
          else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
    }
    // All elements are required
    if ((flags and 0x7) != 0x7) {
      // For example, input with only providerId and bookmarked gives flags 0x5. Since 0x5 and 0x7
      // is 0x5, it throws for the missing planId even though planId may be null.
      throwMissingFieldException(flags, 0x7, descriptor)
    }
    // The !! cannot fail, because bit 0x1 is set only after decodeStringElement returns a string.
    return BookmarkStatus(_providerId!!, planId, bookmarked)
  }

  override fun serialize(encoder: Encoder, value: BookmarkStatus) {
    encoder.beginStructure(descriptor).run {
      encodeStringElement(descriptor, 0, value.providerId)
      // planId is written even when null, since the decoder treats it as required.
      encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.planId)
      encodeBooleanElement(descriptor, 2, value.bookmarked)
      endStructure(descriptor)
    }
  }
}
