/*
 * Draws a TravelSurface sized by applying androidx.compose.foundation.layout.d_2.s with 250 and
 * then d_2.g with 500 to m0.p_2.d. Its content is ComposableLambdaCacheB.lambda5, the wrapper of
 * CancelPolicySheetContent.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedSurfaceContent implements Function2 {

    /**
     * Holds no state, so one instance serves every caller, including
     * ComposableLambdaCacheB.lambda6.
     */
    public static final SizedSurfaceContent INSTANCE = new SizedSurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // Nothing changed: let the composer skip this group.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.s(m0.p_2.d, 250), 500), 0L, 0L, null, null, ComposableLambdaCacheB.lambda5, composer, 196614, 30);
    }
}
