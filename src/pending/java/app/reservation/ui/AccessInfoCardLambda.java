/*
 * Draws one access-info card from the first car booking in the shared sample data, or draws
 * nothing when that data yields no booking.
 */
package app.reservation.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.CarBooking;
import app.reservation.data.ResponseBody;
import app.reservation.data.ReservationSamples;

public final class AccessInfoCardLambda implements Function2 {
    public static final AccessInfoCardLambda INSTANCE = new AccessInfoCardLambda();

    /**
     * The generic invoke unboxes the second argument from Number, so a caller must pass a Composer
     * and a Number or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        List list;
        // The mask keeps bits 0, 1 and 3. An intValue of 2 or 6 gives 2, so F() is consulted. An
        // intValue of 0 or 1 gives a value other than 2, so the body runs without calling F().
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            ResponseBody response = ReservationSamples.SAMPLE.bookings;
            CarBooking carBooking = null;
            // A null response, a null list and an empty list all leave carBooking null, so the
            // method returns without emitting a card.
            if (!(response == null || (list = response.bookings) == null)) {
                carBooking = (CarBooking) CollectionsKt.firstOrNull(list);
            }
            if (carBooking != null) {
                // Only the first booking's office, address and hours reach the card, and any later
                // bookings are ignored.
                AccessInfoCards.AccessInfoCard(carBooking.rentOffice, carBooking.rentOfficeAddress, carBooking.rentOfficeHours, null, null, true, composer, 196608, 24);
                return;
            }
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
