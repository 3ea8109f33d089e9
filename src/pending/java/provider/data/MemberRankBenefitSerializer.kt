/*
 * Hand-written kotlinx serializer for MemberRankBenefit, with three elements: rank (0), benefits
 * (1) and couponBenefit (2). The rank and benefits serializers are taken by index from
 * MemberRankBenefit.serializers and cast to their element types. The coupon uses BenefitSerializer
 * directly. Decoding collects values in any key order and builds the object at DECODE_DONE;
 * encoding writes all three in index order.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MemberRankBenefitSerializer : GeneratedSerializer<MemberRankBenefit> {
    override fun deserialize(decoder: Decoder): MemberRankBenefit =
        decoder.decodeStructure(descriptor) {
            // Indices 0 and 1 of this array are read as the rank and benefit-list serializers, so
            // its order must match the descriptor.
            val serializers = MemberRankBenefit.serializers
            var rank: MemberRank? = null
            var benefits: List<Benefit>? = null
            var couponBenefit: Benefit? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The earlier rank is passed as the previous value, and a duplicate key
                    // replaces it.
                    0 -> { decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<MemberRank>, rank).also { rank = it } }
                    1 -> { decodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<Benefit>>, benefits).also { benefits = it } }
                    2 -> { decodeNullableSerializableElement(descriptor, 2, BenefitSerializer, couponBenefit).also { couponBenefit = it } }
                    else -> throw UnknownFieldException(index)
                }
            }
            // rank is required: if it never appeared, casting null to MemberRank throws. benefits
            // and couponBenefit may stay null.
            @Suppress("UNCHECKED_CAST")
            MemberRankBenefit(rank as MemberRank,
                benefits,
                couponBenefit
            )
        }

    override fun serialize(encoder: Encoder, value: MemberRankBenefit) =
        encoder.encodeStructure(descriptor){
            val serializers = MemberRankBenefit.serializers

            encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<MemberRank>, value.rank)
            encodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<Benefit>>, value.benefits)
            // All three elements are written, nulls included, which matches the non-optional flags
            // in the descriptor.
            encodeNullableSerializableElement(descriptor, 2, BenefitSerializer, value.couponBenefit)

        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = MemberRankBenefit.serializers
        // Entries 1 and 2 are wrapped with nullable because those elements accept null; entry 0 is
        // passed through unchanged.
        return arrayOf(serializers[0],
            (serializers[1] as KSerializer<List<Benefit>>).nullable,
            BenefitSerializer.nullable
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit",
        generatedSerializer = this,
        elementsCount = 3 
    ).apply {
        addElement("rank", false)
        addElement("benefits", false)
        addElement("couponBenefit", false)
    }
}
