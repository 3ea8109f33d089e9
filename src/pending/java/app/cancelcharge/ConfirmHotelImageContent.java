/*
 * Composable content that loads the reservation's hotel image with ImageComposables.NetworkImage
 * through the COIL loader.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;

import app.reservation.data.Booking3;
import app.ui2.ImageComposables;
import app.ui2.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmHotelImageContent implements Function2 {
    /**
     * Must be non-null: its hotelImageUrl is read each time the body runs, so a null reservation
     * fails when drawn rather than at construction.
     */
    public final Booking3 reservation;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public ConfirmHotelImageContent(Booking3 booking3) {
        this.reservation = booking3;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier carries the name cancelConfirmHotelImage; the other arguments are null
            // or 0.0f.
            ImageComposables.NetworkImage(this.reservation.hotelImageUrl, ImageLoader.COIL, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.c, "cancelConfirmHotelImage"), null, null, 0.0f, null, null, null, null, null, composer, 432, 0, 2040);
        }
    }
}
