package app.reservation.data

import kotlinx.serialization.Serializable

/** Declared nowhere in the tree; written from its callers (hometown-tax and mobile coupon state of a card). */
@Serializable
enum class CouponStatus {
    APPLICABLE, NOT_APPLICABLE, ALREADY_APPLIED, FAIL, STOPPED, UNAVAILABLE
}
