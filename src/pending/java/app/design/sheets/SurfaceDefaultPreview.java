/*
 * Wraps the post-review star selection preview in a TravelSurface through
 * PreviewLambdas.starSelectLambda, leaving the other optional surface arguments null or 0L. The
 * generic invoke unboxes the int and delegates, and the typed invoke returns early after the flag
 * test or makes only this call.
 */
package app.design.sheets;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceDefaultPreview implements Function2 {
    public static final SurfaceDefaultPreview INSTANCE = new SurfaceDefaultPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // starSelectLambda wraps PostReviewStarSelectPreview, so that preview's own callback setup
        // runs inside this surface.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.starSelectLambda, composer, 196608, 31);
    }
}
