/*
 * Draws a TravelSurface filled with DefaultSurfaceLambdas.content, leaving the other leading
 * arguments null or zero; the single INSTANCE carries no state, and its Object overload turns
 * changed into an int for the typed invoke.
 */
package app.provider;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultSurface implements Function2 {
    public static final DefaultSurface INSTANCE = new DefaultSurface();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(o_2 composer, int changed) {
        // Example: changed 2 masks to 2 and reaches F(); changed 1 masks to 1 and the surface is
        // drawn.
        if ((changed & 11) == 2 && ((t_2) composer).F()) {
            ((t_2) composer).V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, DefaultSurfaceLambdas.content, composer, 196608, 31);
        }
    }
}
