/*
 * Serializes HotelsTop as a structure with a single required element, dated, which is encoded and
 * decoded through the HotelsTopDated serializer. serialize writes index 0. deserialize loops until
 * the decoder reports that it is done, notes whether index 0 appeared, and throws a missing-field
 * error if it did not, so the !! used on construction never sees null.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HotelsTopSerializer : GeneratedSerializer<HotelsTop> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.HotelsTop") {
                element("dated", HotelsTopDated.serializer().descriptor, isOptional = false)
            }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HotelsTopDated.serializer())

  override fun serialize(encoder: Encoder, obj: HotelsTop) {
    encoder.encodeStructure(descriptor,
    ) {
    encodeSerializableElement(descriptor, 0, HotelsTopDated.serializer(), obj.dated)
    }
  }

  override fun deserialize(decoder: Decoder): HotelsTop = decoder.decodeStructure(descriptor) {
    var seen = 0
    var dated: HotelsTopDated? = null
    loop@ while (true) {
      when (val i = decodeElementIndex(descriptor)) {
          0-> {
            dated = decodeSerializableElement(descriptor, i, HotelsTopDated.serializer(), dated)
            // seen is set directly to 1 rather than or-ed in, because bit 0x1 is the only bit; a
            // repeated dated element leaves it at 1.
            seen = 1
          }
          CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(i)
      }
    }

    // The only element is required
    if ((seen and 1) != 1) {
      // When dated never appears, seen stays 0, and comparing it with the goal mask 1 reports
      // dated as missing.
      throwMissingFieldException(seen, 1, descriptor)
    }

    return@decodeStructure HotelsTop(dated!!)
  }
}
