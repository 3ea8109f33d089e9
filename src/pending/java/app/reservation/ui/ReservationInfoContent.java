/*
 * Composable content that renders a ReservationInfoCard for the first CarBooking in the fixed
 * ReservationSamples.SAMPLE response. It renders nothing when no such booking exists.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.CarBooking;
import app.reservation.data.ReservationSamples;
import app.reservation.data.ResponseBody;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ReservationInfoContent implements Function2 {
    /**
     * Singleton that holds no fields and reads only static sample data.
     */
    public static final ReservationInfoContent INSTANCE = new ReservationInfoContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            List bookings;
            ResponseBody responseBody = ReservationSamples.SAMPLE.response;
            // A null response, a null bookings list or an empty list each give null here, because
            // firstOrNull returns null for an empty list. In those cases the card call below is
            // skipped.
            CarBooking carBooking = (responseBody == null || (bookings = responseBody.bookings) == null) ? null : (CarBooking) CollectionsKt.firstOrNull(bookings);
            if (carBooking != null) {
                AccessInfoCards.ReservationInfoCard(carBooking, null, composer, 8, 2);
            }
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
