/*
 * Models vacancy data for kotlinx.serialization: stay limits, day counts, an optional member-rank
 * discount and a per-date calendar.
 */
package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.design.foundation.datetime.MemberRankEmblem
import jp.co.valvilio.travel.andro.design.foundation.datetime.MemberRankEmblemSerializer
import kotlinx.serialization.Serializable

/**
 * Only chargeBy and discountType have defaults, so only they may be missing from input; the other
 * nullable fields must be present, even if null, and discountMemberRank is decoded by
 * MemberRankEmblemSerializer.
 */
@Serializable
data class Vacancy(
    val minStay: Int?,
    val maxStay: Int?,
    val lastMinuteDays: Int?,
    val earlyBirdDays: Int?,
    val chargeBy: ChargeBy? = null,
    @Serializable(with = MemberRankEmblemSerializer::class)
    val discountMemberRank: MemberRankEmblem?,
    val membershipName: String?,
    val discountValue: Int?,
    val discountType: VacancyMemberDiscountType? = null,
    val calendar: List<VacancyDate>,
)
