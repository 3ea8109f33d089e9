package app.reservation.ui

/**
 * State of a request made from the reservation screens, written from its callers. Idle stands
 * before any result; the PDF screen shows its spinner for it.
 */
sealed interface CouponRequest : ComposeMarker {
    data object Idle : CouponRequest

    /** A request under way (MyPageViewModel's coupon and list flows). */
    data object InProgress : CouponRequest
}
