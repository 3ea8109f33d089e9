/*
 * Puts an overseas air card inside TravelSurface for a captured OverseasAirReservation. Each
 * rendering pass builds a new OverseaAirCardContent holding the same reservation and passes it
 * through rememberComposableLambda under a fixed integer key.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.OverseasAirReservation;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelSurfaceLambda implements Function2 {
    /**
     * Set once in the constructor and only handed on to each new OverseaAirCardContent; no null
     * check is made here.
     */
    public final OverseasAirReservation state;

    public TravelSurfaceLambda(OverseasAirReservation state) {
        this.state = state;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The content object is allocated on every pass that reaches this branch; when V() is
            // taken instead, nothing is built.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1396022735, true, new OverseaAirCardContent(this.state), composer, 54), composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
