/*
 * Serializes MemberRankRewards as a two-element structure, memberRank and rewards, both nullable.
 * Deserialization loops over the indices the decoder reports, so keys may arrive in any order. It
 * decodes each key with its child serializer and records which keys appeared in a bitmask, which
 * it passes with both values to the MemberRankRewards constructor. Serialization always writes
 * both elements in index order, nulls included.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MemberRankRewardsSerializer : GeneratedSerializer<MemberRankRewards> {
    /**
     * The names must match the input keys exactly. The order of addElement calls fixes the indices
     * 0 and 1 that decodeElementIndex returns and the when branches below match.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.Booking.MemberRankRewards", this, 2).apply {
        addElement("memberRank", false)
        addElement("rewards", false)
    }

    /**
     * The order follows element indices 0 and 1, and each serializer is wrapped with nullable so
     * an explicit null in the input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MemberRankSerializer.nullable, ListSerializer(Reward.serializer()).nullable)

    override fun deserialize(decoder: Decoder): MemberRankRewards = decoder.decodeStructure(descriptor) {
        // One bit per element that was present in the input.
        var bit0 = 0
        var local0: MemberRank2? = null
        var local1: List<Reward>? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = decodeNullableSerializableElement(descriptor, index, MemberRankSerializer, local0)
                    bit0 = bit0 or 1
                }

                1 -> {
                    local1 = decodeNullableSerializableElement(descriptor, index, ListSerializer(Reward.serializer()), local1)
                    bit0 = bit0 or 2
                }

                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // For example, input with only rewards gives bit0 = 2 and leaves local0 null, and input
        // with both keys gives 3.
        MemberRankRewards(bit0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: MemberRankRewards) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, MemberRankSerializer, value.memberRank)
        encodeNullableSerializableElement(descriptor, 1, ListSerializer(Reward.serializer()), value.rewards)
    }
}
