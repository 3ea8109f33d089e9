package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class MemberRankRewards(
	@Required val memberRank: MemberRank? = MemberRank.PLATINUM,
	val rewards: List<Reward>?
)
