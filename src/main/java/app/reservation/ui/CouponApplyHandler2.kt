/*
 * Function object that passes a coupon application to the given callback and then sets the shared
 * Compose state to true, so observers of that state recompose once the apply call has returned.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.currency.Money

class CouponApplyHandler2(private val applyCoupon: (String, String, Money) -> Unit, private val onApplyState: MutableState<Boolean>, private val kind: Int) : (String, String, Money) -> Unit {
    override fun invoke(reservationId: String, couponCode: String, discountedPrice: Money) {
        when (kind) {
            0 -> {
                applyCoupon(reservationId, couponCode, discountedPrice)
                // Set only after applyCoupon returns, so if the callback throws, the state keeps
                // its previous value.
                onApplyState.value = true
            }

            else -> {
                applyCoupon(reservationId, couponCode, discountedPrice)
                onApplyState.value = true
            }
        }
    }
}
