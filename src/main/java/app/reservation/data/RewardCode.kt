package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Kind of a member-rank reward, written from its callers (RewardCodeSerializer reads the code; the
 * rewards sheet names the two benefits).
 */
@Serializable(with = RewardCodeSerializer::class)
enum class RewardCode(val code: Int) {
    BREAKFAST_BENEFIT_FLAG(1),
    EARLY_CHECK_IN_BENEFIT_FLAG(2),
}
