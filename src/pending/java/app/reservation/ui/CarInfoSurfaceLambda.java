/*
 * Places car info inside TravelSurface for a captured ItineraryCar. Each rendering pass builds a
 * new CarInfoLambda holding the same car and passes it through rememberComposableLambda under a
 * fixed integer key as the surface content.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarInfoSurfaceLambda implements Function2 {
    /**
     * Only handed on to each new CarInfoLambda; this class never reads its contents.
     */
    public final ItineraryCar itineraryCar;

    public CarInfoSurfaceLambda(ItineraryCar itineraryCar) {
        this.itineraryCar = itineraryCar;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The CarInfoLambda is allocated on every pass that reaches this branch, and none is
            // built when V() is taken instead.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1937284544, true, new CarInfoLambda(this.itineraryCar), composer, 54), composer, 196608, 31);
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
