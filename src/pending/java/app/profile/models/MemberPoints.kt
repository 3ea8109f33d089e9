package app.profile.models

import kotlinx.serialization.Serializable

/**
 * Point counts have no defaults, so decoding fails if either is absent.
 */
@Serializable
data class MemberPoints(
    val totalPoint: Int,
    val limitedTermPoint: Int,
    val rank: MemberRank?
)
