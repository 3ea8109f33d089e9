/*
 * Stateless singleton that draws a TravelSurface whose body is
 * ComposableSingletons.surfaceLambda1. That same class also wraps this singleton as its
 * surfaceLambda2.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceBContent implements Function2 {
    /**
     * Single shared instance; ComposableSingletons reads it during its static initializer.
     */
    public static final SurfaceBContent INSTANCE = new SurfaceBContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For i = 2, the masked value is 2 and the call may end early; for i = 3, it is 3 and
        // drawing always continues.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Reads surfaceLambda1 at call time, so ComposableSingletons has finished initializing by
        // then.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableSingletons.surfaceLambda1, composer, 196608, 31);
    }
}
