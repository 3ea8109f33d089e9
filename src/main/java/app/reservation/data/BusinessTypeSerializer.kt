/*
 * Maps a nullable BusinessType to and from one integer code: serialize writes the entry's code, or
 * null when there is no value, and deserialize looks the read code up among all the entries.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BusinessTypeSerializer : KSerializer<BusinessType?> {
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("BusinessType", PrimitiveKind.INT)

  override fun serialize(encoder: Encoder, value: BusinessType?) {

    if (value != null) {
      encoder.encodeInt(value.code)
    } else {
      encoder.encodeNull()
    }
  }

  override fun deserialize(decoder: Decoder): BusinessType? {
    val code = decoder.decodeInt()
    // An unknown code gives null instead of an error, and if two entries share a code the first
    // one declared is returned.
    return BusinessType.entries.firstOrNull {
      it.code == code
    }
  }
}
