/*
 * Encodes and decodes ProviderListMemberRankBenefit by hand as a two-element structure named rank
 * and benefits. The descriptor, childSerializers, deserialize and serialize all rely on the same
 * indices, 0 for rank and 1 for benefits, so any reordering must change all four together.
 * Decoding records in a bit mask which elements arrived and rejects input that lacks either one.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.provider.data.ProviderListMemberRankBenefit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProviderListMemberRankBenefitSerializer : GeneratedSerializer<ProviderListMemberRankBenefit> {
    /**
     * The count of 2 and the false optional flags mark both elements as required, and the serial
     * name is the model's fully qualified name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ProviderListMemberRankBenefit", this, 2).apply {
            addElement("rank", false)
            addElement("benefits", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow element index order, and benefits uses a nullable list serializer because
        // the field may be null.
        return arrayOf(MemberRank.serializer(), ListSerializer(String.serializer()).nullable)
    }

    override fun deserialize(decoder: Decoder): ProviderListMemberRankBenefit {
        val targetDescriptor = descriptor
        val beginStructure = decoder.beginStructure(targetDescriptor)
        var rank: MemberRank? = null
        // Bit 0x1 records rank and bit 0x2 records benefits. For example, input with only rank
        // leaves mask 1, which fails the check after the loop.
        var mask = 0
        var benefits: List<String>? = null
        var shouldContinue = true
        while (shouldContinue) {
            when (val index = beginStructure.decodeElementIndex(targetDescriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                0 -> {
                    // The current value is passed in as the previous value, which the decoder may
                    // use if the element appears more than once.
                    rank = beginStructure.decodeSerializableElement(targetDescriptor, 0, MemberRank.serializer(), rank)
                    mask = mask or 0x1
                }
                1 -> {
                    // An explicit null still sets bit 0x2, so benefits given as null passes the
                    // required check, while an absent key does not.
                    benefits = beginStructure.decodeNullableSerializableElement(targetDescriptor, 1, ListSerializer(String.serializer()), benefits)
                    mask = mask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(targetDescriptor)
        // Both elements are required
        if ((mask and 0x3) != 0x3) {
            throwMissingFieldException(mask, 0x3, targetDescriptor)
        }
        // rank was assigned before bit 0x1 was set, and the mask check above guarantees that bit.
        return ProviderListMemberRankBenefit(rank!!, benefits)
    }

    override fun serialize(encoder: Encoder, value: ProviderListMemberRankBenefit) {
        val targetDescriptor = descriptor
        val beginStructure = encoder.beginStructure(targetDescriptor)
        beginStructure.encodeSerializableElement(targetDescriptor, 0, MemberRank.serializer(), value.rank)
        // benefits is always handed to the encoder, even when it is null.
        beginStructure.encodeNullableSerializableElement(targetDescriptor, 1, ListSerializer(String.serializer()), value.benefits)
        beginStructure.endStructure(targetDescriptor)
    }
}
