package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * The member's rank in a booking's member-rank rewards, written from its callers
 * (MemberRankSerializer reads the code and falls back to REGULAR; the rewards sheet names
 * PLATINUM and DIAMOND). Codes follow the rank ladder.
 */
@Serializable(with = MemberRankSerializer::class)
enum class MemberRank(val code: Int) {
    REGULAR(1),
    PLATINUM(4),
    DIAMOND(5),
}
