/*
 * Draws a preview of a TravelSurface with default colours and
 * PreviewLambdaHolder.surfacePreviewLambdaA as its content. The untyped invoke casts and forwards.
 * The typed one may return early before drawing.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceAltPreview implements Function2 {
    public static final SurfaceAltPreview INSTANCE = new SurfaceAltPreview();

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
        // The null and 0L arguments, with the trailing flags 196608 and 31, are passed as given;
        // only the content slot is set.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdaHolder.surfacePreviewLambdaA, composer, 196608, 31);
    }
}
