/*
 * Draws a TravelSurface whose content is ComposableLambdas.lambda12. It passes 0 for the second
 * and third arguments through one shared instance.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSampleTwo implements Function2 {
    public static final SurfaceSampleTwo instance = new SurfaceSampleTwo();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For changed 6, 6 & 0xb is 2, so F() decides whether only V() runs.
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // lambda12 is the only argument that differs from the other surface samples; 196608
            // and 31 are passed as is.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0,0, null, null, ComposableLambdas.lambda12, composer, 196608, 31);
        }
    }
}
