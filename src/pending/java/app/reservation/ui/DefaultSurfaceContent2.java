/*
 * A stateless singleton that places the shared ComposableLambdas2.lambda3 inside a TravelSurface
 * and leaves every other surface argument at null or zero.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultSurfaceContent2 implements Function2 {
    public static final DefaultSurfaceContent2 INSTANCE = new DefaultSurfaceContent2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        // The surface is drawn unless i & 11 equals 2 and F() on the t_2 cast is true; in that
        // case V() runs and nothing is emitted.
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas2.lambda3, composer, 196608, 31);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
