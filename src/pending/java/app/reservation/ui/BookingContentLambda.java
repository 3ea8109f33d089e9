/*
 * Shows the section detail for one Booking. Unless the flag check returns early, the typed invoke
 * passes the held booking and the composer to BookingDetailKt2.showSectionDetail.
 */
package app.reservation.ui;

import app.reservation.data.Booking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingContentLambda implements Function2 {
    public final Booking booking;

    public BookingContentLambda(Booking booking) {
        this.booking = booking;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For i = 2 or 6, i & 11 is 2, so the detail is skipped when F() is true; for other values
        // such as 3 it is always drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        BookingDetailKt2.showSectionDetail(this.booking, composer);
    }
}
