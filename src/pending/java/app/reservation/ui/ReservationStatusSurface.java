/*
 * Wraps a reservation's DpBooking in a TravelSurface whose background is the theme's canvas-low
 * color. The surface content is a composable lambda built with key 1415657974 around a
 * StatusTabsContent for the same booking. That is how the booking reaches that content on each
 * draw.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.DpBooking;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationStatusSurface implements Function2 {

    public final DpBooking state;

    @Override
    public final Object invoke(Object o, Object o2) {

        invoke((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;

    }

    public final void invoke(Composer composer, int n) {

        if((n & 0b1011) != 2 || !((ComposerImpl)composer).F()) {
            Function2 composableLambda2 = ComposableLambdaFactory.rememberComposableLambda(1415657974, true, new StatusTabsContent(state), composer, 54);
            // 196608 and 29 are passed unchanged as the trailing ints of the surface call.
            SurfaceKt.TravelSurface_qi6gXK8(null, jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.INSTANCE.getColors(composer, jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.$stable).getCanvasLow_0d7_KjU(), 0, null, null,  composableLambda2, composer, 196608, 29);
        }
            else {
                ((ComposerImpl)composer).V();
            }

    }

    public ReservationStatusSurface(DpBooking dpBooking) {
        state = dpBooking;
    }
}
