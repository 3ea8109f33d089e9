/*
 * Wraps a reservation's room information in a TravelSurface. The surface's content slot is filled
 * by rememberComposableLambda around a RoomInfoAreaLambda that captures the reservation; the other
 * surface arguments are null or 0L.
 */
package app.cancelcharge;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reservation.data.Booking3;

public final class ReservationSurface implements Function2 {
    public final Booking3 reservation;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public ReservationSurface(Booking3 booking3) {
        this.reservation = booking3;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // A new RoomInfoAreaLambda is allocated on every non-skipped run and handed to
        // rememberComposableLambda along with the composer.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1777723536, true, new RoomInfoAreaLambda(this.reservation), composer, 54), composer, 196608, 31);
    }
}
