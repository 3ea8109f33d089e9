/*
 * Serializable plan with an id, a name, an optional description and optional member-rank benefits.
 */
package app.booking.model

import kotlinx.serialization.Serializable

@Serializable
data class PlanInfo(
    val id: Int,
    val name: String,
    val description: String?,
    val memberRankBenefits: List<MemberRankBenefit2>?
)
