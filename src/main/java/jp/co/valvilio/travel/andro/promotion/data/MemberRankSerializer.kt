/*
 * Converts DiscountMemberRank to and from a string for kotlinx.serialization. Writing always emits
 * the numeric code 0 to 5 as text. Reading accepts either that code or a MEMBER_RANK_ name, so
 * both wire forms map to the same rank.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.descriptors.PrimitiveKind

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MemberRankSerializer : KSerializer<DiscountMemberRank> {
    override fun deserialize(decoder: Decoder): DiscountMemberRank {
        val stringValue = decoder.decodeString()
        // Accepts either the numeric rank or its name
        return when (stringValue.toIntOrNull() ?: stringValue) {
            0 -> DiscountMemberRank.LowerRank.None
            1, "MEMBER_RANK_REGULAR" -> DiscountMemberRank.LowerRank.Regular
            2, "MEMBER_RANK_SILVER" -> DiscountMemberRank.HigherRank.Silver
            3, "MEMBER_RANK_GOLD" -> DiscountMemberRank.HigherRank.Gold
            4, "MEMBER_RANK_PLATINUM" -> DiscountMemberRank.HigherRank.Platinum
            5, "MEMBER_RANK_DIAMOND" -> DiscountMemberRank.HigherRank.Diamond
            else -> error("Unknown member rank")
        }
    }

    override fun serialize(encoder: Encoder, value: DiscountMemberRank) {
        // The when is exhaustive over the sealed ranks, so a new rank will not compile until it is
        // given a code here.
        val enumValue = when (value) {
            DiscountMemberRank.LowerRank.None -> 0
            DiscountMemberRank.LowerRank.Regular -> 1
            DiscountMemberRank.HigherRank.Silver -> 2
            DiscountMemberRank.HigherRank.Gold -> 3
            DiscountMemberRank.HigherRank.Platinum -> 4
            DiscountMemberRank.HigherRank.Diamond -> 5
        }

        // Writes the code as a string, matching deserialize's numeric branch.
        encoder.encodeString(enumValue.toString())
    }

    /**
     * Declared as a primitive STRING, so formats encode the rank as a single string value.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("MemberRankSerializer", PrimitiveKind.STRING)
}
