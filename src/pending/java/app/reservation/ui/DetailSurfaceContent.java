/*
 * Composable body that wraps a ReservationScreenContent3 for the held Booking in a TravelSurface.
 * The content is a remembered composable lambda under a fixed key, and each pass supplies a new
 * ReservationScreenContent3 built from the current booking.
 */
package app.reservation.ui;

import app.reservation.data.Booking;
import lambdas.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailSurfaceContent implements Function2 {
    /**
     * Booking given at construction and forwarded to ReservationScreenContent3, which uses it as
     * its detail.
     */
    public final Booking detail;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        Booking booking = this.detail;

        // Surface arguments before the content are null or zero, matching the other surface
        // wrappers in this package.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                ComposableLambdaFactory.rememberComposableLambda(-343649422, true, new ReservationScreenContent3(booking), composer, 54),
                composer, 196608, 31);
    }

    public DetailSurfaceContent(Booking booking) {
        this.detail = booking;
    }
}
