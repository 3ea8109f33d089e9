/*
 * Draws one booking card's body: a coupon view, then a mobile coupon view, then a quick action
 * view, all fed from bookingItem. Each coupon view gets a CouponClickAction that pairs its
 * callback with bookingItem and the tag 0 or 1. The quick action selection handler is built with
 * QuickActionLambda(24) only when the composer returns Composer.Empty, and the stored one is
 * reused otherwise.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.reservation.data.CouponStatus2
import app.reservation.data.DayUseReservation

class BookingCardRenderer(
    @JvmField val primaryAction: CouponStatus2,
    @JvmField val bookingItem: DayUseReservation,
    @JvmField val secondaryAction: CouponStatus2,
    @JvmField val quickActions: FilterModel,
    @JvmField val onPrimaryClick: Function1<*, *>,
    @JvmField val onQuickAction: Function2<*, *, *>,
    @JvmField val onDetailClick: Function1<*, *>,
    @JvmField val onSecondaryClick: Function1<*, *>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(bookingCardScope: ColumnScope, composer: Composer, changed: Int) {
        // Only a changed value whose 0x51 bits equal 16 can skip: 0x10 qualifies, while 0x11 or
        // 0x50 do not. When F() also returns true, V() runs and none of the three views are
        // emitted.
        if ((changed and 0x51) == 16) run {
            if ((composer as ComposerImpl).F()) {
                composer.V()
                return
            }
        }
        val coupon = bookingItem.coupon
        BookingCardsKt.couponViewWithDefaults(primaryAction, coupon, CouponClickAction(onDetailClick, bookingItem, 0), composer)
        BookingCardsKt.mobileCouponViewWithDefaults(secondaryAction, bookingItem.mobileCoupon, CouponClickAction(onSecondaryClick, bookingItem, 1), composer)
        val quickActionList = com.google.android.gms.internal.measurement.g2_2.e0(bookingItem.quickActionItems)
        val composerImpl = composer as ComposerImpl
        composerImpl.c0(1921187722)
        var onSelect = composerImpl.P()
        if (onSelect === Composer.Empty) {
            onSelect = QuickActionLambda(24)
            composerImpl.n0(onSelect)
        }
        val onSelectFn = onSelect as Function1<*, *>
        composerImpl.s(false)
        // onPrimaryClick reaches only QuickActionView; the two coupon views use onDetailClick and
        // onSecondaryClick instead.
        BookingCardsKt.QuickActionView(
            quickActions,
            bookingItem,
            quickActionList,
            onPrimaryClick,
            onSelectFn,
            onQuickAction,
            null,
            false,
            composerImpl,
            24640,
            192
        )
    }
}
