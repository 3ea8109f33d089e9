/*
 * Places PreviewSurfaceLambdas.firstSample inside a TravelSurface, with the other optional surface
 * arguments left null or 0L and the trailing ints passed unchanged. The generic invoke unboxes the
 * int and delegates; the typed invoke returns early after the flag test or makes this single call.
 */
package app.design.sheets;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceFallbackPreview implements Function2 {
    public static final SurfaceFallbackPreview INSTANCE = new SurfaceFallbackPreview();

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
        // Unlike the other surface previews, the content here comes from PreviewSurfaceLambdas
        // rather than PreviewLambdas.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewSurfaceLambdas.firstSample, composer, 196608, 31);
    }
}
