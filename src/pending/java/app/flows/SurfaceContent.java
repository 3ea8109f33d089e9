/*
 * Composes a TravelSurface whose content is ComposableLambdas.placeholderLambda, so the surface
 * shows the ReviewListPlaceholder preview gallery.
 */
package app.flows;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    public static final SurfaceContent instance = new SurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked flags equal 2 and impl.F() is true, only impl.V() runs and no surface is
        // drawn.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        // Every argument before the content lambda is null or 0L.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas.placeholderLambda, composer, 196608, 31);
    }
}
