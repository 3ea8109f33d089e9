/*
 * Stateless singleton that draws a TravelSurface whose body is ComposableLambdaCache2.lambda2. No
 * fields are kept, so every call has the same result.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceDContent implements Function2 {
    /**
     * Shared instance; with no fields, it holds no per-use state.
     */
    public static final SurfaceDContent INSTANCE = new SurfaceDContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 is 2, for example i = 2, and F() is true, only V() runs and no surface is
        // drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The content comes from ComposableLambdaCache2.lambda2; the same flags 196608 and 31 are
        // passed as in the sibling wrappers.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaCache2.lambda2, composer, 196608, 31);
    }
}
