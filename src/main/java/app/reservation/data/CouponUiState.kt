package app.reservation.data

/**
 * Declared nowhere in the tree; written from its callers (the coupon rows of a list card,
 * HometownTaxCoupon and MobileCoupon, and the cards' per-reservation coupon maps): what a card's
 * coupon row shows. Applicable and Disable draw the entry row (tappable or not), Applied the
 * "applied" line, None nothing.
 */
enum class CouponUiState {
    Applicable,
    Applied,
    Disable,
    None,
}

/**
 * The row a reservation's coupon status shows: applicable and applied as such, the failed,
 * stopped and unavailable states as a disabled row, not applicable (or no status) as nothing.
 */
fun CouponStatus?.toCouponUiState(): CouponUiState = when (this) {
    CouponStatus.APPLICABLE -> CouponUiState.Applicable
    CouponStatus.ALREADY_APPLIED -> CouponUiState.Applied
    CouponStatus.FAIL, CouponStatus.STOPPED, CouponStatus.UNAVAILABLE -> CouponUiState.Disable
    CouponStatus.NOT_APPLICABLE, null -> CouponUiState.None
}
