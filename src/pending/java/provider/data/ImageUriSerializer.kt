/*
 * Reads and writes ImageUri as a structure with one nullable string element, ogp. deserialize
 * loops over element indices until the decoder reports -1, decoding ogp through the nullable
 * string serializer. serialize writes value.ogp the same way, so a null ogp is written and read
 * back as null.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ImageUriSerializer : GeneratedSerializer<ImageUri> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ImageUri") {
        element("ogp", String.serializer().nullable.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ImageUri {
        val decoder_ = decoder.beginStructure(descriptor)
        var field0: String? = null
        // Bit 0x1 is set whenever the ogp key is read, even when its value is null, so an explicit
        // null passes the check while a missing key throws.
        var seen = 0
        var shouldContinue = true

        while (shouldContinue) {
            val index = decoder_.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    field0 = decoder_.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field0)
                    seen = seen or 0x1
                }
                -1 -> shouldContinue = false
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        decoder_.endStructure(descriptor)
        // 必須要素がすべて揃っているか確認
        if (seen != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
        // ImageUri is built from field0 directly, with no non-null assertion, so a null ogp stays
        // null rather than failing.
        return ImageUri(field0)
    }

    override fun serialize(encoder: Encoder, value: ImageUri) {
        val encoder_ = encoder.beginStructure(descriptor)
        encoder_.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.ogp)
        encoder_.endStructure(descriptor)
    }
}
