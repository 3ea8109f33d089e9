/*
 * Draws a TravelSurface with ComposableSingletons.lambda3 as its content and the same null, 0L and
 * int arguments as the other surface lambdas; the generic invoke unboxes the change bits and
 * returns Unit.INSTANCE.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambdaL implements Function2 {
    public static final SurfaceLambdaL INSTANCE = new SurfaceLambdaL();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl comp = (ComposerImpl) composer;
            if (comp.F()) { comp.V(); return; }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableSingletons.lambda3, composer, 196608, 31);
    }
}
