/*
 * Renders the holder ComposableLambdas2.previewLambda10 as the content of
 * SurfaceKt.TravelSurface_qi6gXK8, passing null or 0L for the five arguments before it. The
 * stateless INSTANCE reads that static field only when a call gets past the skip check, so nothing
 * is touched on a skipped pass.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSlotLambda3 implements Function2 {
    public static final SurfaceSlotLambda3 INSTANCE = new SurfaceSlotLambda3();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For example, changed 2 masks to 2 and lets a skipping composer jump to the group end;
        // changed 6 masks to 2 as well, since 6 & 0xb = 2.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(
                null,
                0L,
                0L,
                null,
                null,
                ComposableLambdas2.previewLambda10,
                composer,
                196608,
                31
        );
    }
}
