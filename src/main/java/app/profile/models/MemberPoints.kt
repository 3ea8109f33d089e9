/*
 * Serializable point balances of a member: total, limited-term, and an optional rank.
 */
package app.profile.models

import jp.co.valvilio.travel.andro.profile.common.models.MemberRank
import kotlinx.serialization.Serializable

@Serializable
data class MemberPoints(
    val totalPoint: Int,
    val limitedTermPoint: Int,
    val rank: MemberRank?
)
