/*
 * Wraps a cancel card for the captured detail record in a TravelSurface. CancelCardContent becomes
 * the surface body. When the record has no first hotel booking, the surface is drawn with nothing
 * inside.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import app.reservation.data.ReservationDpDetailInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationSurface implements Function2 {
    /**
     * Passed unchanged to CancelCardContent, which reads hotelInformation from it.
     */
    public final ReservationDpDetailInfo $bookingState;

    public ReservationSurface(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.$bookingState = reservationDpDetailInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For example, i = 6 gives 6 & 11 = 2, so F() is consulted; i = 1 gives 1, and the surface
        // is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new CancelCardContent is created per call and wrapped under the fixed key -1473257656
        // before being used as the surface body.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1473257656, true, new CancelCardContent(this.$bookingState), composer, 54), composer, 196608, 31);
    }
}
