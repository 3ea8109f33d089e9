/*
 * Shows a confirmation card for the first booking in the reservation's body. When there is no
 * body, or no bookings, nothing is composed.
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

public final class ConfirmationCardContent implements Function2 {
    /**
     * This must be non-null, because invoke reads body from it without a check.
     */
    public final ReservationDpDetailInfo state;

    public ConfirmationCardContent(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.state = reservationDpDetailInfo;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Body body = this.state.body;
        DpBooking dpBooking = null;
        // A null body leaves the list null, which avoids a NullPointerException when reading
        // booking.
        List list = body != null ? body.booking : null;
        if (list != null) {
            // firstOrNull returns null for an empty list. For example, three bookings yield the
            // first one, and zero bookings yield null.
            dpBooking = (DpBooking) CollectionsKt.firstOrNull(list);
        }
        // Bookings after the first are never shown by this content.
        if (dpBooking != null) {
            AbstractCardKt.ConfirmationCard(dpBooking, null, composer, 8, 2);
        }
        return Unit.INSTANCE;
    }
}
