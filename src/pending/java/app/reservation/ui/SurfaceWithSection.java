/*
 * Draws a TravelSurface whose content is a PriceDetailSheetContent built from the held
 * ReservationDetail. The content goes through rememberComposableLambda with a fixed key, and the
 * surface's first five arguments are null or 0L.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reservation.data.ReservationDetail;

public final class SurfaceWithSection implements Function2 {
    public final ReservationDetail sectionState;

    public SurfaceWithSection(ReservationDetail reservationDetail) {
        this.sectionState = reservationDetail;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only when the masked flags equal 2 and F() is true does V() run, and the method then
        // returns before any surface or content is made.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-664338404, true, new PriceDetailSheetContent(this.sectionState), composer, 54), composer, 196608, 31);
    }
}
