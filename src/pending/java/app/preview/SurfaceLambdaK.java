/*
 * Draws a TravelSurface whose content is SectionLambdaHolder.sustainabilityLambda, which wraps
 * SustainabilityLambda, so the sustainability section appears inside the surface.
 * SectionLambdaHolder.surfaceLambdaN in turn wraps this class's INSTANCE. The holder field is read
 * only when invoke runs.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambdaK implements Function2 {
    public static final SurfaceLambdaK INSTANCE = new SurfaceLambdaK();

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
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SectionLambdaHolder.sustainabilityLambda, composer, 196608, 31);
    }
}
