/*
 * Draws a TravelSurface with null and 0L for its leading arguments and LambdaRegistry.lambda12 as
 * its content, once the skip check has passed.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambdaL implements Function2 {

    /**
     * Holds no state, so the single INSTANCE serves every caller.
     */
    public static final SurfaceContentLambdaL INSTANCE = new SurfaceContentLambdaL();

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
        // Identical to SurfaceContentLambda except that it uses lambda12 rather than lambda10.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, LambdaRegistry.lambda12, composer, 196608, 31);
    }
}
