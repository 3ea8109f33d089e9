/*
 * Preview that shows the step-one top app bar inside a TravelSurface by passing
 * PreviewLambdas.cancelStep1TopAppBarLambda as the content. It is itself stored as
 * PreviewLambdas.surfaceSlotGLambda.
 */
package app.cancelcharge;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSlotGPreview implements Function2 {
    public static final SurfaceSlotGPreview INSTANCE = new SurfaceSlotGPreview();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the content argument is set; the modifier is null and the other arguments are
            // 0L or null.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.cancelStep1TopAppBarLambda, composer, 196608, 31);
        }
    }
}
