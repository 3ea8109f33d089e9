/*
 * Draws SurfacePreviews.surfacePreviewA, which wraps AgeFilterPreview, inside TravelSurface,
 * passing null or 0L for the five leading parameters. This singleton is in turn wrapped by
 * surfacePreviewB, so that field shows the age group on a surface.
 */
package app.review.ui2;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewA implements Function2 {
    public static final SurfacePreviewA INSTANCE = new SurfacePreviewA();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // When (changed & 11) == 2 and F() returns true, V() runs and no surface is drawn.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfacePreviews.surfacePreviewA, composer, 196608, 31);
    }
}
