/*
 * Draws a TravelSurface whose content is the shared ReservationLambdas.lambdaSix, with the first
 * five arguments null or 0L. The stateless INSTANCE draws the same thing on every call.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithF implements Function2 {
    public static final SurfaceWithF INSTANCE = new SurfaceWithF();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flags equal 2 and F() is true, only V() runs and no surface is drawn.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ReservationLambdas.lambdaSix, composer, 196608, 31);
        }
    }
}
