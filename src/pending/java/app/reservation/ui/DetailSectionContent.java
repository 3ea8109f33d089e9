/*
 * Renders the itinerary section for one DpBooking by handing it, with an item callback, to the
 * default itinerary renderer. The callback is one ItineraryActions(8) object, created only when
 * P() returns n_2.a and otherwise taken as the value P() returned.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.reservation.data.DpBooking;

public final class DetailSectionContent implements Function2 {
    public final DpBooking data;

    public DetailSectionContent(DpBooking dpBooking) {
        this.data = dpBooking;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        if ((i10 & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(298562807);
            Object obj = composerImpl.P();
            // A new ItineraryActions is built and handed to n0 only on this match. Any other value
            // from P() is cast and used directly as the callback.
            if (obj == androidx.compose.runtime.n_2.a) {
                obj = new ItineraryActions(8);
                composerImpl.n0(obj);
            }
            Function1 function1 = (Function1) obj;
            // This s(false) pairs with c0(298562807) above, so the callback lookup sits between
            // the two calls.
            composerImpl.s(false);
            DailyPlanItems.renderItinerariesDefault(this.data, function1, composerImpl);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
