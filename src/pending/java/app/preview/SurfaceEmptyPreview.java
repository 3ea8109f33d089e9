/*
 * Draws one TravelSurface with 0L for both long arguments, null for the object arguments and
 * PreviewLambdaHolder.previewSlotE as its content. SurfaceSamplePreview differs only in using
 * previewSlotC.
 */
package app.preview;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceEmptyPreview implements Function2 {
    public static final SurfaceEmptyPreview instance = new SurfaceEmptyPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Only the skip branch casts to ComposerImpl; the drawing branch passes the Composer as
        // received.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdaHolder.previewSlotE, composer, 196608, 31);
        }
    }
}
