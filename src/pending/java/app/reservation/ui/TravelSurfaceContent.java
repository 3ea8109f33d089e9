/*
 * Places a ConfirmationCardContent for pageState inside a TravelSurface, with every other surface
 * argument left at null or zero.
 */
package app.reservation.ui;

import app.reservation.data.ReservationDpDetailInfo;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelSurfaceContent implements Function2 {
    public final ReservationDpDetailInfo pageState;

    public TravelSurfaceContent(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.pageState = reservationDpDetailInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            // A new ConfirmationCardContent is built on each pass and wrapped through
            // i0.s_2.rememberComposableLambda, so the card always receives the pageState this
            // object was constructed with.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1833265085, true, new ConfirmationCardContent(this.pageState), composer, 54), composer, 196608, 31);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
