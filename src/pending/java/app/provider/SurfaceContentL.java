/*
 * Composable body that draws a TravelSurface filled with PlanSurfaceContents.datedContent, shared
 * as the single INSTANCE.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class SurfaceContentL implements kotlin.jvm.functions.Function2 {
    public static final SurfaceContentL INSTANCE = new SurfaceContentL();

    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The group is skipped when the masked changed bits are 2 and the composer reports that it is
     * skipping.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Apart from the content slot, the surface gets null, zero and fixed int arguments.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PlanSurfaceContents.datedContent, composer, 196608, 31);
    }
}
