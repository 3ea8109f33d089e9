/*
 * Draws a TravelSurface whose content is SurfacePreviewLambdas.surfaceLambda1, the holder built
 * around FaqScreen.instance, with defaults for the other arguments. SurfacePreviewLambdas in turn
 * wraps this object as surfaceLambda2, so the two classes refer to each other.
 */
package app.preview;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview implements Function2 {
    public static final SurfacePreview instance = new SurfacePreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V();
        } else {
            // Both long arguments are 0L and the three object arguments are null.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfacePreviewLambdas.surfaceLambda1, composer, 196608, 31);
        }
    }
}
