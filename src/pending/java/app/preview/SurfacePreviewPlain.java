/*
 * Draws a TravelSurface with PreviewSingletons.lambda1 as content and every other leading argument
 * null or 0L. PreviewSingletons.lambda2 in turn wraps this class's INSTANCE.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewPlain implements Function2 {
    public static final SurfacePreviewPlain INSTANCE = new SurfacePreviewPlain();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // The content is the holder around YadoNewsListItemPreview, declared in
            // PreviewSingletons.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewSingletons.lambda1, composer, 196608, 31);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
