/*
 * Function2 that draws TermsCard for the first DpBooking in the held ReservationDpDetailInfo.
 * Nothing is drawn when the inner body is null, its booking list is null, the list is empty, or
 * its first element is null.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.Body;
import app.reservation.data.DpBooking;
import app.reservation.data.ReservationDpDetailInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class TermsCardSection implements Function2 {
    /**
     * Must not be null, because invoke reads body.body without a check. The inner body may be
     * null.
     */
    public final ReservationDpDetailInfo body;

    public TermsCardSection(ReservationDpDetailInfo body) {
        this.body = body;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        Body dpBody = body.body;
        DpBooking dpBooking = null;
        // Unlike PriceDetailSection, an empty list is not turned into null here; firstOrNull
        // returns null for it, which has the same no-draw effect.
        List booking = dpBody == null ? null : dpBody.booking;
        if (booking != null) {
            dpBooking = (DpBooking) CollectionsKt.firstOrNull(booking);
        }
        if (dpBooking != null) {
            // The second argument is null; 0x8 and 0x2 are the trailing int flags.
            TermsCardComposables.TermsCard(dpBooking, null, composer, 0x8, 0x2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
