/*
 * Draws a preview of a TravelSurface whose content is PreviewLambdas.surfacePreviewLambdaG, which
 * wraps FilterGroupWithGroupsPreview. This INSTANCE is itself wrapped by
 * PreviewLambdas.surfacePreviewLambdaH.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview implements Function2 {
    public static final SurfacePreview INSTANCE = new SurfacePreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl c = (ComposerImpl) composer;
            if (c.F()) {
                c.V();
                return;
            }
        }
        // Reading surfacePreviewLambdaG initialises PreviewLambdas if it has not been already,
        // creating all sixteen of its lambdas.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.surfacePreviewLambdaG, composer, 196608, 31);
    }
}
