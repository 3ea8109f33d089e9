package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Whether a reward is the points programme's own, written from its callers (RewardFlagSerializer
 * reads the code and falls back to OTHER; Reward's short constructor uses RAKUTEN_REWARD_FLAG).
 */
@Serializable(with = RewardFlagSerializer::class)
enum class RewardFlag(val code: Int) {
    OTHER(0),
    RAKUTEN_REWARD_FLAG(1),
}
