/*
 * Draws a TravelSurface around SurfaceLambdaHolder.surfaceLambdaA, which wraps
 * ReviewAndDescriptionPreview.INSTANCE, while surfaceLambdaB wraps this class's INSTANCE. The
 * holder field is read inside invoke, not during static setup, so the two classes can refer to
 * each other without an initialisation cycle.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithContentLambda implements Function2 {
    public static final SurfaceWithContentLambda INSTANCE = new SurfaceWithContentLambda();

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
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfaceLambdaHolder.surfaceLambdaA, composer, 196608, 31);
    }
}
