/*
 * Wraps a ReservationScreen for the captured domestic reservation in a TravelSurface. The
 * reservation is passed along unchanged on each call.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import app.reservation.data.DomesticReservation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithLambdaContent implements Function2 {
    /**
     * Read once per invoke and handed to a new ReservationScreen.
     */
    public final DomesticReservation $state;

    public SurfaceWithLambdaContent(DomesticReservation domesticReservation) {
        this.$state = domesticReservation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Flags such as 6, where 6 & 11 = 2, allow the early exit; flags such as 3 do not.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The ReservationScreen is wrapped under the fixed key -1376356158 and placed as the
        // surface body.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1376356158, true, new ReservationScreen(this.$state), composer, 54), composer, 196608, 31);
    }
}
