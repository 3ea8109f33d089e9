/*
 * Draws a TravelSurface whose content is PreviewLambdaCacheSecondary.cachedLambda3. The shared
 * INSTANCE holds no state. PreviewLambdaCacheSecondary.cachedLambda4 in turn wraps this INSTANCE,
 * so this surface host is itself reachable as a cached lambda.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSurfaceWrapper implements Function2 {
    public static final PreviewSurfaceWrapper INSTANCE = new PreviewSurfaceWrapper();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip only when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The content comes from a static field built once at class load, not from a new
            // object on each draw; the flags 196608 and 31 are forwarded unchanged.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L,
                    null, null,
                    PreviewLambdaCacheSecondary.cachedLambda3, composer,
                    196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
