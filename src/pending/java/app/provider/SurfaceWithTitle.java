/*
 * Composable lambda that wraps PlanDetailRoomPreview, built from the constructor's title string,
 * in a TravelSurface. The content lambda is remembered under a fixed key, so recomposition reuses
 * it and only refreshes the captured title; the first five surface arguments stay at defaults.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithTitle implements Function2 {
    public final String title;

    public SurfaceWithTitle(String title) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaKt.rememberComposableLambda(1422286205, true, new PlanDetailRoomPreview(this.title), composer, 54), composer, 196608, 31);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
