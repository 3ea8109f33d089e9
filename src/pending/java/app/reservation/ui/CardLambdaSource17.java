/*
 * Draws the earned-points card for the first booking of the static reservation sample, as a
 * Compose content lambda that takes a composer and a changed mask. When the sample has no body, no
 * booking list or an empty list, the call draws nothing.
 */
package app.reservation.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import app.reservation.data.CarBooking;
import app.reservation.data.ReservationSamples;
import app.reservation.data.ResponseBody;

public final class CardLambdaSource17 implements Function2 {
    public static final CardLambdaSource17 INSTANCE = new CardLambdaSource17();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        CarBooking carBooking;
        List list;
        // The body runs unless the mask bits under 0xb equal 2 and F() returns true. For example,
        // a mask of 6 gives 6 & 0xb = 2, so the outcome then rests on F(), while a mask of 3
        // always runs the body.
        if ((i10 & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            ResponseBody responseBody = ReservationSamples.SAMPLE.body;
            if (responseBody != null && (list = responseBody.bookings) != null) {
                // firstOrNull gives null on an empty list, so an empty list ends in the same
                // no-card path as a missing body.
                carBooking = (CarBooking) CollectionsKt.firstOrNull(list);
            } else {
                carBooking = null;
            }
            if (carBooking != null) {
                AccessInfoCards.EarnedPointCard(carBooking, null, composer, 8, 2);
                return;
            }
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
