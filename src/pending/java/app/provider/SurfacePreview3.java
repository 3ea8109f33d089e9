/*
 * Shared preview composable that draws a TravelSurface with PreviewLambdaRegistry.lambda2, the
 * PlanFeatureItemPreview, as its content; it is itself wrapped as lambda3 in that registry.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview3 implements Function2 {
    public static final SurfacePreview3 INSTANCE = new SurfacePreview3();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipped when (i & 11) == 2 and F() returns true, with V() called instead.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Every surface parameter other than the content stays null or 0.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdaRegistry.lambda2, composer, 196608, 31);
    }
}
