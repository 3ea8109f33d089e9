/*
 * Encodes each MemberRank as a single string, so a rank appears in JSON or any other format as a
 * plain primitive rather than as an object with fields.
 */
package jp.co.valvilio.travel.andro.profile.common.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MemberRankSerializer : KSerializer<jp.co.valvilio.travel.andro.profile.common.models.MemberRank> {

    /**
     * Declares a primitive string kind, which matches the encodeString and decodeString calls
     * below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MemberRank", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: MemberRank,
    ) {
        // The when is exhaustive over the sealed class, so adding a new rank fails compilation
        // here until that rank is given a string.
        encoder.encodeString(
            when (value) {
                is jp.co.valvilio.travel.andro.profile.common.models.MemberRank.Regular -> "MEMBER_RANK_REGULAR"
                is jp.co.valvilio.travel.andro.profile.common.models.MemberRank.Silver -> "MEMBER_RANK_SILVER"
                is jp.co.valvilio.travel.andro.profile.common.models.MemberRank.Gold -> "MEMBER_RANK_GOLD"
                is jp.co.valvilio.travel.andro.profile.common.models.MemberRank.Platinum -> "MEMBER_RANK_PLATINUM"
                is jp.co.valvilio.travel.andro.profile.common.models.MemberRank.Diamond -> "MEMBER_RANK_DIAMOND"
            },
        )
    }

    override fun deserialize(decoder: Decoder): jp.co.valvilio.travel.andro.profile.common.models.MemberRank {
        // Matching is exact and case-sensitive: "member_rank_gold" throws IllegalArgumentException
        // instead of falling back to any rank.
        return when (val key = decoder.decodeString()) {
            "MEMBER_RANK_REGULAR" -> MemberRank.Regular
            "MEMBER_RANK_SILVER" -> MemberRank.Silver
            "MEMBER_RANK_GOLD" -> MemberRank.Gold
            "MEMBER_RANK_PLATINUM" -> MemberRank.Platinum
            "MEMBER_RANK_DIAMOND" -> MemberRank.Diamond
            else -> throw IllegalArgumentException("Unknown MemberRank: $key")
        }
    }
}
