/*
 * Fills a booking card from one DomesticReservation by emitting, through the same composer, a
 * hometown-tax coupon view, then a mobile coupon view, then a quick action view. Each coupon click
 * is wrapped in a CouponClickAction2 built from the reservation and one captured callback. The
 * remaining callbacks and the enabled flag go to the quick action view.
 */
package app.reservation.ui

import D.I_2
import androidx.compose.runtime.Composer
import app.reservation.data.CouponStatus2
import app.reservation.data.DomesticReservation
import app.reservation.data.CouponStatus
import com.google.android.gms.internal.measurement.g2_2

// Content of a booking list card: coupon views followed by the quick actions.
class BookingListCardLambda(
    val title: CouponStatus2,
    val state: DomesticReservation,
    val subtitle: CouponStatus2,
    val header: FilterModel,
    val onDetailsClick: (Any) -> Unit,
    val onCancelClick: (Any) -> Unit,
    val onSelect: (Any, Any?) -> Unit,
    val enabled: Boolean,
    val onCancel: (Any?) -> Unit,
    val onRefresh: (Any?) -> Unit,
) : Function3<I_2, Composer, Int, Unit> {
    override fun invoke(
        cardScope: I_2,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val reservation = state
        val hometownTaxStatus: CouponStatus = reservation.hometownTaxCouponStatus
        // Hometown-tax coupon clicks go to onCancel with selector 0, while the mobile coupon below
        // uses onRefresh with selector 1.
        val couponClickAction = CouponClickAction2(onCancel, reservation, 0)
        couponViewWithDefaults(title, hometownTaxStatus, couponClickAction, composer)
        val mobileCouponClickAction = CouponClickAction2(onRefresh, reservation, 1)
        mobileCouponViewWithDefaults(subtitle, reservation.mobileCouponStatus, mobileCouponClickAction, composer)
        val quickActionList = g2_2.e0(reservation.quickActions)
        QuickActionView(header,
            reservation, quickActionList, onDetailsClick, onCancelClick, onSelect,
            null, enabled, composer, 64, 64)
    }

}
