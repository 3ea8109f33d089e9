/*
 * Holds a serializable reward entry whose code, title, flag and content may each be null.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class Reward (
    val rewardCode: RewardCode?,
    val rewardTitle: String?,
    val rakutenRewardFlag: RewardFlag?,
    val rewardContent: String?
) {
    /**
     * Sets rakutenRewardFlag to RAKUTEN_REWARD_FLAG instead of taking it as an argument.
     */
    constructor(
        rewardCode: RewardCode?,
        rewardTitle: String?,
        rewardContent: String?
    ) : this(rewardCode, rewardTitle, RewardFlag.RAKUTEN_REWARD_FLAG, rewardContent)
}
