/*
 * Draws one TravelSurface with PreviewLambdaHolder.previewSlotC as content and 0L or null for
 * every other argument before the composer. The call has the same shape as in SurfaceEmptyPreview
 * and SurfacePreview.
 */
package app.preview;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSamplePreview implements Function2 {
    public static final SurfaceSamplePreview instance = new SurfaceSamplePreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When (i & 11) is 2, for example i = 2, and F() returns true, V() is called and no
        // surface is drawn.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdaHolder.previewSlotC, composer, 196608, 31);
        }
    }
}
