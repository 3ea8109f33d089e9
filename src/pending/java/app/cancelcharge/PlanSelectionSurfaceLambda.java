/*
 * Wraps the cancel selection screen in a TravelSurface. Each run that is not skipped builds a
 * PlanSelectionLambda around the captured Booking3 and passes it, via rememberComposableLambda
 * under a fixed key, as the surface's content. The other surface arguments are left null or zero,
 * and the booking is forwarded without being inspected.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reservation.data.Booking3;

public final class PlanSelectionSurfaceLambda implements Function2 {
    public final Booking3 planState;

    public PlanSelectionSurfaceLambda(Booking3 planState) {
        this.planState = planState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip the group when nothing changed and the composer is skipping.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(1316306696, true, new PlanSelectionLambda(this.planState), composer, 54), composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
