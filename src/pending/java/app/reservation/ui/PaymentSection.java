/*
 * Renders a PaymentCard for the first booking in the detail body. invoke walks
 * details.body.booking and takes its first element. It draws nothing when the body is null, when
 * the list is null or empty, or when that first element is null.
 */
package app.reservation.ui;

import java.util.List;

import app.modifier.ModifierCompanion;
import app.reservation.data.Body;
import app.reservation.data.DpBooking;
import app.reservation.data.ReservationDpDetailInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * 最初の予約の支払い（PaymentCard）を表示
 */
public final class PaymentSection implements Function2 {
    /**
     * Must be non-null, because invoke reads its body field directly.
     */
    public final ReservationDpDetailInfo details;

    public PaymentSection(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.details = reservationDpDetailInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        Body body = this.details.body;
        DpBooking dpBookingFirstOrNull = null;
        List bookings;

        if (body != null && (bookings = body.booking) != null) {
            // firstOrNull returns null for an empty list, which takes the same no-card path as a
            // missing body. Bookings after the first are ignored.
            dpBookingFirstOrNull = (DpBooking) CollectionsKt.firstOrNull(bookings);
        }
        if (dpBookingFirstOrNull != null) {
            AbstractCardKt.PaymentCard(dpBookingFirstOrNull, ModifierCompanion.INSTANCE, composer, 56, 0);
        }
    }
}
