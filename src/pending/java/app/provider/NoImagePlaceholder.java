/*
 * Draws the no_image drawable from the design library's R_2 resources through painterResource and
 * c0_2.Image, with null as the second argument; when changed masks with 11 to 2 and F() returns
 * true, it calls V() and draws nothing.
 */
package app.provider;

import J0.j;
import R0.d_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import jp.co.valvilio.travel.andro.design.foundation.R_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v.c0_2;

public final class NoImagePlaceholder implements Function2 {
    public static final NoImagePlaceholder INSTANCE = new NoImagePlaceholder();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(o_2 composer, int changed) {
        if ((changed & 11) == 2 && ((t_2) composer).F()) {
            ((t_2) composer).V();
            // Returning here keeps painterResource from being called on this pass.
            return;
        }
        c0_2.Image(d_2.painterResource(R_2.drawable.no_image, composer, 0), null, null, null, j.a, 0.0f, null,
                composer, 24632, 108);
    }
}
