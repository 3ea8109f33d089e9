/*
 * A stateless singleton that wraps ComposableLambdaCache2.lambda6 in a TravelSurface, with null or
 * zero for the remaining surface arguments.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptySurface implements Function2 {
    public static final EmptySurface INSTANCE = new EmptySurface();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        // The composer is cast to t_2 both for the F() test and for V(), so a composer of any
        // other type fails with ClassCastException.
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaCache2.lambda6, composer, 196608, 31);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
