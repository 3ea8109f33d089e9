/*
 * Compose content that draws a TravelSurface in the theme's canvasLow colour and puts inside it a
 * CanvasSurfaceLambda built from the held DpBooking, wrapped through rememberComposableLambda.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.DpBooking;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CanvasSurfaceContent implements Function2 {
    /**
     * Booking passed unchanged to the new CanvasSurfaceLambda that each drawing call builds.
     */
    public final DpBooking reservationState;

    public CanvasSurfaceContent(DpBooking dpBooking) {
        this.reservationState = dpBooking;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Drawing is skipped only when (i & 11) equals 2 and F() returns true. For example, i = 3
        // gives 3 and draws at once, while i = 2 gives 2 and leaves the choice to F().
        if (((i & 11) != 2) || !((ComposerImpl) composer).F()) {
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            SurfaceKt.TravelSurface_qi6gXK8(null, travelTheme.getColors(composer, TravelTheme.$stable).getCanvasLow_0d7_KjU(), 0L, null, null, i0.s_2.rememberComposableLambda(-1373729519, true, new CanvasSurfaceLambda(reservationState), composer, 54), composer, 196608, 29);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
