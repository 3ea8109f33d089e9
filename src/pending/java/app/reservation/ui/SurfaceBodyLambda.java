/*
 * Stateless singleton content that draws a TravelSurface with SurfaceLambdas.surfaceLambda2 as its
 * content, or calls ComposerImpl.V() when i & 11 equals 2 and ComposerImpl.F() returns true.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceBodyLambda implements Function2 {
    /**
     * SurfaceLambdas.surfaceLambda3 wraps this instance; surfaceLambda2 is read only when invoke
     * runs, so neither class needs the other to be initialised first.
     */
    public static final SurfaceBodyLambda INSTANCE = new SurfaceBodyLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfaceLambdas.surfaceLambda2, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
