/*
 * Composable content that wraps a CallbackDispatcherLambda, built from the held
 * RentalCarReservation, in a TravelSurface through rememberComposableLambda with a fixed key.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.RentalCarReservation;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambdaContent implements Function2 {
    /**
     * Handed to the new CallbackDispatcherLambda created on each draw.
     */
    public final RentalCarReservation lambdaState;

    public SurfaceLambdaContent(RentalCarReservation rentalCarReservation) {
        this.lambdaState = rentalCarReservation;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The test is inverted here: the V() path is checked first and returns. Only the remaining
        // cases, such as i = 1 where 1 & 11 is 1, fall through to the surface.
        if (((i & 11) == 2) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1569011183, true, new CallbackDispatcherLambda(lambdaState), composer, 54), composer, 196608, 31);
    }
}
