/*
 * Puts a hotel summary inside TravelSurface for a captured Hotel. Each rendering pass builds a new
 * HotelInfoSummaryLambda holding the same hotel and passes it through rememberComposableLambda
 * under a fixed integer key as the surface content.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.reservation.data.Hotel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HotelSurfaceLambda implements Function2 {
    /**
     * Only forwarded to each new HotelInfoSummaryLambda, which reads the phone number, name and
     * address from it.
     */
    public final Hotel hotel;

    public HotelSurfaceLambda(Hotel hotel) {
        this.hotel = hotel;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 is not 2, or F() is false, the surface is rendered and a new summary lambda
        // is allocated; otherwise V() runs and nothing is built.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(722404230, true, new HotelInfoSummaryLambda(this.hotel), composer, 54), composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
