/*
 * Composable lambda that shows a Plan inside a TravelSurface, using PlanCardComposable built from
 * the plan passed to the constructor as the surface's content. The content lambda is remembered
 * under a fixed key, so recomposition reuses one lambda and refreshes the plan it captures; the
 * first five surface arguments stay at defaults.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import provider.data.Plan;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithContentA implements Function2 {
    public final Plan state;

    public SurfaceWithContentA(Plan state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaKt.rememberComposableLambda(469253354, true, new PlanCardComposable(this.state), composer, 54), composer, 196608, 31);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
