/*
 * Shows a BusCardScreen for the stored bus reservation inside a TravelSurface with default
 * arguments, or calls only V() when the masked intValue is 2 and F() is true.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.BusReservation;

public final class SurfaceRowLambda implements Function2 {

    /**
     * The reservation is passed to BusCardScreen as given, with no null check in this class.
     */
    public final BusReservation state;

    public SurfaceRowLambda(BusReservation busReservation) {
        this.state = busReservation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // SurfaceWithContentLambda wraps the same BusReservation type in
            // UpcomingBusCardContent instead; the two classes differ only in body class and key.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-120454390, true, new BusCardScreen(this.state), composer, 54), composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
