/*
 * Function2 that wraps a HotelDetailContent, built from the held Hotel, inside a TravelSurface.
 * The content is passed through ComposableLambdaFactory.rememberComposableLambda with the fixed
 * key -524870641 and the flag true.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import composable.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.reservation.data.Hotel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HotelSurface implements Function2 {

    /**
     * Set once in the constructor and read on every pass that draws.
     */
    public final Hotel hotel;

    public HotelSurface(Hotel hotel) {
        this.hotel = hotel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // A null o2 throws NullPointerException at intValue, and a wrong type throws
        // ClassCastException.
        invoke((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new HotelDetailContent is constructed on each pass that is not skipped, then handed to
        // rememberComposableLambda together with the composer and 0x36.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaFactory.rememberComposableLambda(-524870641, true, new HotelDetailContent(hotel), composer, 0x36), composer, 0x30000, 0x1f);
    }
}
