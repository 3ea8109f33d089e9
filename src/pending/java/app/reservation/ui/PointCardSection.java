/*
 * Draws a PointCard for the first booking in the detail body. Nothing is drawn when the body or
 * its booking list is null, or when the list is empty.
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

public final class PointCardSection implements Function2 {
    /**
     * This is the source of the body. It is read on every run that is not skipped and is never
     * changed here.
     */
    public final ReservationDpDetailInfo pointsState;

    public PointCardSection(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.pointsState = reservationDpDetailInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return Unit.INSTANCE;
            }
        }
        Body body = this.pointsState.body;
        List list = body != null ? body.booking : null;
        // firstOrNull returns null for an empty list, so an empty booking list ends in the same
        // no-op as a missing body.
        DpBooking dpBooking = list != null ? (DpBooking) CollectionsKt.firstOrNull(list) : null;
        if (dpBooking != null) {
            // The booking is passed together with 8 and 2, which are passed unchanged.
            AbstractCardKt.PointCard(dpBooking, null, composer, 8, 2);
        }
        return Unit.INSTANCE;
    }
}
