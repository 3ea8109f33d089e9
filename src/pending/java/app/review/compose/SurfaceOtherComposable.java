/*
 * Composable lambda that places HotelPreviewComposables.previewSurfaceN as the content of a
 * TravelSurface. The other leading parameters get null or 0L.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceOtherComposable implements Function2 {

    public static final SurfaceOtherComposable INSTANCE = new SurfaceOtherComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit after delegating to the typed invoke, as Function2 requires.
        invoke((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 equals 2 and F() returns true, V() runs and no surface is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, HotelPreviewComposables.previewSurfaceN, composer, 0x30000, 31);
    }
}
