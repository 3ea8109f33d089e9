/*
 * Draws a TravelSurface with ComposableLambdas2.previewLambda8 as content and every other leading
 * argument null or 0L. The Function2 bridge unboxes the flags and then either renders or skips.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewHighlight implements Function2 {
    public static final SurfacePreviewHighlight INSTANCE = new SurfacePreviewHighlight();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // Only the content holder changes here compared with the other surface previews.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas2.previewLambda8, composer, 196608, 31);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
