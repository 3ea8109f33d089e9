/*
 * Shows cancel policies inside a TravelSurface. The held list goes into a new CancelPolicyLambda,
 * which rememberComposableLambda turns into the surface content under key -1313223861.
 */
package app.reservation.ui;

import java.util.List;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PolicyListSurfaceLambda implements Function2 {
    /**
     * May be null. In that case the surface is still emitted, but CancelPolicyLambda draws nothing
     * inside it.
     */
    public final List policies;

    public PolicyListSurfaceLambda(List list) {
        this.policies = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 equals 2 and F() is true, V() is called and neither the surface nor the
        // policies are drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1313223861, true, new CancelPolicyLambda(this.policies), composer, 54), composer, 196608, 31);
    }
}
