/*
 * Reads and writes AccommodationExperience as a structure of two string elements, uuid at index 0
 * and title at index 1. deserialize loops on decodeElementIndex, keeping each value in a local and
 * setting one bit of seen per index, until the decoder reports -1; serialize writes both strings
 * in index order. The descriptor, childSerializers and the indices used in both methods must stay
 * in the same order.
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
object AccommodationExperienceSerializer : GeneratedSerializer<AccommodationExperience> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.AccommodationExperience") {
        element("uuid", String.serializer().descriptor)
        element("title", String.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): AccommodationExperience {
        val decoder_ = decoder.beginStructure(descriptor)
        var field0: String? = null
        var field1: String? = null
        // Bit 0x1 marks uuid and 0x2 marks title; for example, input with only title leaves seen
        // at 0x2, which fails the 0x3 check.
        var seen = 0
        var shouldContinue = true

        while (shouldContinue) {
            val index = decoder_.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    field0 = decoder_.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    field1 = decoder_.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                -1 -> shouldContinue = false
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        decoder_.endStructure(descriptor)
        // 必須要素がすべて揃っているか確認
        if (seen != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        // The check above guarantees both locals were assigned a decoded String, so these non-null
        // assertions cannot fail here.
        return AccommodationExperience(field0!!, field1!!)
    }

    override fun serialize(encoder: Encoder, value: AccommodationExperience) {
        val encoder_ = encoder.beginStructure(descriptor)
        encoder_.encodeStringElement(descriptor, 0, value.uuid)
        encoder_.encodeStringElement(descriptor, 1, value.title)
        encoder_.endStructure(descriptor)
    }
}
