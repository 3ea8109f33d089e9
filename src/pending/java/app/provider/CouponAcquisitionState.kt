package app.provider

import provider.data.AcquisitionState
import provider.data.YadoCoupon

/**
 * Holds the association between a coupon and its current acquisition state.
 *
 * @property coupon The coupon being tracked.
 * @property state The current [AcquisitionState] of the coupon.
 */
internal data class CouponAcquisitionState(
    val coupon: YadoCoupon,
    val state: AcquisitionState
) {
    /**
     * Creates a copy of this instance with an updated acquisition state.
     *
     * @param state The new [AcquisitionState].
     * @return A new [CouponAcquisitionState] with the updated state.
     */
    fun withState(state: AcquisitionState): CouponAcquisitionState {
        // This is equivalent to copy(state = state). The coupon reference is shared with the
        // original, not copied.
        return CouponAcquisitionState(coupon, state)
    }

    /**
     * Logs show the YadoCouponWithAcquisitionState label, not the class name.
     */
    override fun toString(): String = "YadoCouponWithAcquisitionState(coupon=$coupon, state=$state)"
}
