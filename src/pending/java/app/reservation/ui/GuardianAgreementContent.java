/*
 * Shows a guardian agreement card for the first booking in the page state, and draws nothing when
 * no booking is present. The typed invoke walks pageState to the booking list on each pass and
 * hands the chosen booking to AbstractCardKt.GuardianAgreementCard.
 */
package app.reservation.ui;

import java.util.List;

import app.reservation.data.Body;
import app.reservation.data.DpBooking;
import app.reservation.data.ReservationDpDetailInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class GuardianAgreementContent implements Function2 {
    public final ReservationDpDetailInfo pageState;

    public GuardianAgreementContent(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.pageState = reservationDpDetailInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        List list;
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            DpBooking dpBooking = null;
            // Each link in the chain may be null. A null body, a null booking list, or an empty
            // list (where firstOrNull gives null) all leave dpBooking null, and the card is
            // skipped. With bookings [A, B], only A is shown.
            Body body = this.pageState.body;
            if (body != null && (list = body.booking) != null) {
                dpBooking = (DpBooking) CollectionsKt.firstOrNull(list);
            }
            if (dpBooking != null) {
                AbstractCardKt.GuardianAgreementCard(dpBooking, null, composer, 8, 2);
            }
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
