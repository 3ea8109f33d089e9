/*
 * A stateless singleton that shows the help detail for the TOUR business type through
 * BookingDetailKt2.showHelpDetail.
 */
package app.reservation.ui;

import app.reservation.data.BusinessType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TourTypeContent implements Function2 {
    public static final TourTypeContent INSTANCE = new TourTypeContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        // The help detail is skipped only when i & 11 equals 2 and F() is true; on any other call
        // it is drawn again.
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            BookingDetailKt2.showHelpDetail(BusinessType.TOUR, composer);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
