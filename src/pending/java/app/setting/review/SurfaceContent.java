/*
 * Draws a design-system surface whose content is SurfaceLambdaHolder.firstSurfaceContent, leaving
 * every other surface parameter null or zero. Its single stateless instance is itself wrapped by
 * SurfaceLambdaHolder.surfaceContent.
 */
package app.setting.review;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    public static final SurfaceContent INSTANCE = new SurfaceContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low flag bits equal 2 and the composer check passes, no surface is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Only the content slot is supplied, and every other argument is null or 0L.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfaceLambdaHolder.firstSurfaceContent, composer, 196608, 31);
    }
}
