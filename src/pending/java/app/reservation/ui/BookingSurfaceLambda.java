/*
 * Puts a Booking's section detail inside a TravelSurface. A BookingContentLambda built from the
 * held booking becomes the surface content through rememberComposableLambda.
 */
package app.reservation.ui;

import app.reservation.data.Booking;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingSurfaceLambda implements Function2 {
    public final Booking booking;

    public BookingSurfaceLambda(Booking booking) {
        this.booking = booking;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 equals 2 and F() is true, V() is called and neither the surface nor the
        // detail is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new BookingContentLambda is built on each pass with the current booking and handed to
        // rememberComposableLambda under key -279490418, which differs from the keys of the other
        // surface lambdas.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-279490418, true, new BookingContentLambda(this.booking), composer, 54), composer, 196608, 31);
    }
}
