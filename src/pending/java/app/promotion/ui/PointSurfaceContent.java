/*
 * Draws PointContents.pointSurfaceContent, which wraps PointBreakdownContent, inside a
 * TravelSurface; PointContents holds this class as pointWrapperContent.
 */
package app.promotion.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PointSurfaceContent implements Function2 {

    public static final PointSurfaceContent instance = new PointSurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed = 0 the mask gives 0, so the F() check is bypassed and the surface is
        // drawn.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The content slot takes the wrapper from PointContents; the rest stay null or zero.
        SurfaceKt.TravelSurface_qi6gXK8(
                null, 0L, 0L, null, null,
                PointContents.pointSurfaceContent,
                composer, 196608, 31
        );
    }
}
