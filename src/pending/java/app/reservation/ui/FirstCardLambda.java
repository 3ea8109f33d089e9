/*
 * Draws a card for the first booking of a detail record captured at construction. The typed invoke
 * may exit early, then walks from the content to its body and booking list, takes the first
 * element, and passes it to CardComposables.AbstractCard. No card is drawn when any link is
 * missing.
 */
package app.reservation.ui;

import java.util.List;

import app.reservation.data.Body;
import app.reservation.data.DpBooking;
import app.reservation.data.ReservationDpDetailInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class FirstCardLambda implements Function2 {
    /**
     * Read again on every invocation, so changes to the captured object's body are seen the next
     * time the content runs.
     */
    public final ReservationDpDetailInfo $content;

    public FirstCardLambda(final ReservationDpDetailInfo $content) {
        this.$content = $content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final Composer composer, final int n) {
        if ((n & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A null body, a null booking list and an empty list all end with item null; firstOrNull
        // makes the empty case return null instead of throwing.
        final Body body = $content.body;
        List booking;
        DpBooking item;
        if (body != null && (booking = body.booking) != null) {
            item = (DpBooking) CollectionsKt.firstOrNull(booking);
        } else {
            item = null;
        }
        // Show only the first booking, if any
        if (item != null) {
            // Any bookings after the first are ignored.
            CardComposables.AbstractCard(item, null, composer, 8, 2);
        }
    }
}
