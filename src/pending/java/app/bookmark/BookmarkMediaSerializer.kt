/*
 * Reads and writes BookmarkMedia as two nullable strings, with description at index 0 and url at
 * index 1. deserialize takes the elements in whatever order the decoder reports them and records
 * each one seen as a bit in flags. It fails if either bit is missing. serialize always writes both
 * elements, nulls included.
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
object BookmarkMediaSerializer : GeneratedSerializer<BookmarkMedia> {
  override val descriptor =
      PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookmark.BookmarkMedia", this, 2).apply {
        // false marks the element as not optional, so input without a description key fails even
        // though a null value is accepted.
        addElement("description", false)
        addElement("url", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    val string = String.serializer()
    return arrayOf(string.nullable, string.nullable)
  }

  override fun deserialize(decoder: Decoder): BookmarkMedia {
    var description = null as String?
    var _url = null as String?
    var flags = 0
    decoder.beginStructure(descriptor).run {
      var done = false
      while (!done) {
        // DECODE_DONE ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> done = true
          0 -> {
            // A key seen twice is decoded again and assigned over the earlier value.
            description = decodeNullableSerializableElement(descriptor, i, String.serializer(), description)
            // The bit records that the key appeared, so an explicit null still counts as present.
            flags = flags or 0x1
          }
          1 -> {
            _url = decodeNullableSerializableElement(descriptor, i, String.serializer(), _url)
            flags = flags or 0x2
          }
          else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
    }
    // All elements are required
    if ((flags and 0x3) != 0x3) {
      // For example, seeing only description gives flags 0x1, and 0x1 and 0x3 is 0x1, not 0x3, so
      // a missing url throws with the seen and expected masks.
      throwMissingFieldException(flags, 0x3, descriptor)
    }
    return BookmarkMedia(description, _url)
  }

  override fun serialize(encoder: Encoder, value: BookmarkMedia) {
    encoder.beginStructure(descriptor).run {
      val string = String.serializer()
      // Both elements are written even when null, which matches the decoder's rule that both keys
      // must appear.
      encodeNullableSerializableElement(descriptor, 0, string, value.description)
      encodeNullableSerializableElement(descriptor, 1, string, value.url)
      endStructure(descriptor)
    }
  }
}
