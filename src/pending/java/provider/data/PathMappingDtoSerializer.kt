/*
 * Reads and writes PathMappingDto as a structure with one required string element, pathId.
 * deserialize reads element indices until the decoder returns -1, stores pathId and sets bit 0x1
 * in seen. After closing the structure it throws a missing-field error unless that bit is set;
 * serialize writes pathId at index 0.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PathMappingDtoSerializer : GeneratedSerializer<PathMappingDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ProviderApiClient.PathMappingDto") {
        element("pathId", String.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): PathMappingDto {
        val decoder_ = decoder.beginStructure(descriptor)
        var field0: String? = null
        var seen = 0
        var shouldContinue = true

        while (shouldContinue) {
            // An index the descriptor does not define reaches the else branch and throws
            // UnknownFieldException.
            val index = decoder_.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    field0 = decoder_.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                -1 -> shouldContinue = false
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        decoder_.endStructure(descriptor)
        // 必須要素がすべて揃っているか確認
        if (seen != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
        // field0 is non-null here because bit 0x1 is set only right after it is assigned a decoded
        // String.
        return PathMappingDto(field0!!)
    }

    override fun serialize(encoder: Encoder, value: PathMappingDto) {
        val encoder_ = encoder.beginStructure(descriptor)
        encoder_.encodeStringElement(descriptor, 0, value.pathId)
        encoder_.endStructure(descriptor)
    }
}
