/*
 * Preview that shows RoomListPreview's room list inside a TravelSurface by passing
 * PreviewLambdas.roomListLambda as the content. It is itself stored as
 * PreviewLambdas.surfaceSlotELambda.
 */
package app.cancelcharge;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSlotEPreview implements Function2 {
    public static final SurfaceSlotEPreview INSTANCE = new SurfaceSlotEPreview();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // RoomListPreview draws nothing when the sample data has no rooms; the surface call
            // still runs in that case.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.roomListLambda, composer, 196608, 31);
        }
    }
}
