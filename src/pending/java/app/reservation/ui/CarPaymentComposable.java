/*
 * Draws the car-payment card for the first car booking held by the reservation sample. A singleton
 * serves as a two-argument function, and its boxed invoke unboxes the arguments and forwards them.
 */
package app.reservation.ui;

import java.util.List;

import app.reservation.data.CarBooking;
import app.reservation.data.ReservationSamples;
import app.reservation.data.ResponseBody;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class CarPaymentComposable implements Function2 {
    public static final CarPaymentComposable INSTANCE = new CarPaymentComposable();

    public CarPaymentComposable() {
    }

    public final void invoke(Composer it, int i) {
        List list;
        CarBooking carBooking;
        // Mask 11 is binary 1011, so i of 2 or 6 passes and 3 or 10 fails. A pass together with a
        // true F() calls V() and draws nothing.
        if ((i & 11) == 2 && ((ComposerImpl) it).F()) {
            ((ComposerImpl) it).V();
            return;
        }
        ResponseBody response = ReservationSamples.SAMPLE.responseBody;
        // A null response body, a null booking list or an empty list leaves carBooking null, and
        // then no card is drawn.
        if (response == null || (list = response.bookings) == null) {
            carBooking = null;
        } else {
            carBooking = (CarBooking) CollectionsKt.firstOrNull(list);
        }
        if (carBooking != null) {
            AccessInfoCards.CarPayment(carBooking, null, it, 8, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
