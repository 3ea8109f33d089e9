package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class MemberRankRewards(
	@Required val memberRank: MemberRank? = MemberRank.PLATINUM,
	val rewards: List<Reward>?
) {
	/** The detail's room/hotel area's names for the fields above (BookingDetailKt). */
	val rank: MemberRank? get() = memberRank
	val benefits: List<Reward>? get() = rewards
}
