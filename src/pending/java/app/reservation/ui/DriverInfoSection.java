/*
 * Draws a driver information card for the first car booking of the shared sample reservation. The
 * generic invoke unboxes its arguments into the typed invoke. The typed invoke either calls V() or
 * reads the sample and takes a callback from P(), building a new one when needed. It then hands
 * the booking and callback to AccessInfoCards.DriverInfoCard.
 */
package app.reservation.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.CarBooking;
import app.reservation.data.ReservationSamples;
import app.reservation.data.ResponseBody;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DriverInfoSection implements Function2 {
    /**
     * The class has no instance fields, so one shared object serves every call.
     */
    public static final DriverInfoSection instance = new DriverInfoSection();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Masking with 0xb keeps bits 0, 1 and 3. For changed 2 the result is 2 and F() decides
        // whether only V() runs; changed 3 gives 3 and always draws.
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            ResponseBody responseBody = ReservationSamples.SAMPLE.responseBody;
            List bookings;
            // Null when the response body, its booking list or the list's first element is
            // missing. An empty list yields null through firstOrNull, so nothing is drawn.
            CarBooking booking = responseBody != null && (bookings = responseBody.bookings) != null ? (CarBooking) CollectionsKt.firstOrNull(bookings) : null;
            if (booking != null) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.c0(-1752408273);
                Object currentValue = composerImpl.P();
                // A new CallbackAdapter2(22) is created and passed to n0 only when P() returns the
                // n_2.a object. Otherwise the value from P() is used as is.
                if (currentValue == androidx.compose.runtime.n_2.a) {
                    currentValue = new CallbackAdapter2(22);
                    composerImpl.n0(currentValue);
                }

                Function1 function1 = (Function1) currentValue;
                composerImpl.s(false);
                AccessInfoCards.DriverInfoCard(booking, function1, null, composerImpl, 56, 4);
            }
        }
    }
}
