package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class MemberRankRewards(
	@Required val memberRank: MemberRank2? = MemberRank2.PLATINUM,
	val rewards: List<ReservationReward>?
)
