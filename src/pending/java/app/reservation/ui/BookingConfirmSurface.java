/*
 * Wraps the return-leg seat content in a TravelSurface. The booking info and members from the
 * constructor are handed on unchanged to a BookingConfirmReturnContent, which becomes the surface
 * body.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import app.reservation.data.ItineraryAirs;
import app.reservation.data.Members;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingConfirmSurface implements Function2 {
    public final ItineraryAirs $bookingInfo;
    public final Members $returnInfo;

    public BookingConfirmSurface(ItineraryAirs itineraryAirs, Members members) {
        this.$bookingInfo = itineraryAirs;
        this.$returnInfo = members;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Flag values whose low bits masked by 11 equal 2, such as 2 or 6, can return here before
        // any surface is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new BookingConfirmReturnContent is built on each call with the two captured values and
        // wrapped under the fixed key -1358624454.
        i0.b_2 composableLambdaRememberComposableLambda = i0.s_2.rememberComposableLambda(-1358624454, true, new BookingConfirmReturnContent(this.$bookingInfo, this.$returnInfo), composer, 54);
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, composableLambdaRememberComposableLambda, composer, 196608, 31);
    }
}
