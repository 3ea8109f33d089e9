/*
 * Composable lambda that places ComposableLambdaHolder.lambdaE as the content of
 * SurfaceKt.TravelSurface_qi6gXK8, with null for the first, fourth and fifth arguments and 0L for
 * both longs. If the masked flags equal 2 and F() returns true, it only calls V().
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelSurfacePreview2 implements Function2 {
    public static final TravelSurfacePreview2 INSTANCE = new TravelSurfacePreview2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaHolder.lambdaE, composer, 196608, 31);
    }
}
