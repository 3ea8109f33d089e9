package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Declared nowhere in the tree; written from its callers: a reservation's coupon state in the
 * coupon answers (CouponLoadState), set to DISABLE by the card when a coupon can't be used.
 */
@Serializable
enum class ApplicableState {
    APPLICABLE, APPLIED, UN_APPLICABLE, DISABLE
}
