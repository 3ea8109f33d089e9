/*
 * Composable body bound to one Booking that draws its payment detail through
 * BookingDetailKt2.showPaymentDetail, unless the change flags and F() lead to V().
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.Booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemContent implements Function2 {
    /**
     * The booking given at construction, passed as is on every draw.
     */
    public final Booking item;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            BookingDetailKt2.showPaymentDetail(item, composer);
        }
    }

    public ItemContent(Booking item) {
        this.item = item;
    }
}
