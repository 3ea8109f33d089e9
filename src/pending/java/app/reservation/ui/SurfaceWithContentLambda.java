/*
 * Shows an UpcomingBusCardContent for the stored bus reservation inside a TravelSurface. When the
 * masked intValue is 2 and F() returns true, only V() is called.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.BusReservation;

public final class SurfaceWithContentLambda implements Function2 {

    /**
     * The reservation is set once in the constructor and read on every run to build a new
     * UpcomingBusCardContent.
     */
    public final BusReservation content;

    public SurfaceWithContentLambda(BusReservation content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The key -975778116 is fixed, so every run passes the same key together with a
            // freshly built content object.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-975778116, true, new UpcomingBusCardContent(this.content), composer, 54), composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
