/*
 * Draws a cancel card for the first hotel booking of a detail record, or nothing if there is none.
 * The path runs from hotelInformation to bookingData to its first element, and a missing link at
 * any step leaves the composer untouched.
 */
package app.reservation.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.Body;
import app.reservation.data.DpBooking;
import app.reservation.data.ReservationDpDetailInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class CancelCardContent implements Function2 {
    /**
     * Read on each invoke, so the card reflects the record's contents at draw time.
     */
    public final ReservationDpDetailInfo $bookingState;

    public CancelCardContent(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.$bookingState = reservationDpDetailInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        List bookingData;
        DpBooking first;
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        Body hotelInformation = this.$bookingState.hotelInformation;
        // A null hotelInformation or null bookingData both lead to first being null.
        if (hotelInformation != null && (bookingData = hotelInformation.bookingData) != null) {
            // An empty list also yields null here, because firstOrNull returns null for it instead
            // of throwing.
            first = (DpBooking) CollectionsKt.firstOrNull(bookingData);
        } else {
            first = null;
        }
        if (first != null) {
            // Only the first booking is shown; any later entries in bookingData are ignored.
            AbstractCardKt.CancelCard(first, null, composer, 8, 2);
        }
    }
}
