/*
 * Draws a booking info card for the first booking in the sample hotel's earned-points info, padded
 * by the theme's medium2 spacing. A singleton exposes it as a two-argument function with a boxed
 * bridge.
 */
package app.reservation.ui;

import java.util.List;

import X.L6_2;
import app.reservation.data.Booking3;
import app.reservation.data.EarnedPointsInfo;
import app.reservation.data.SampleHotelData;
import androidx.compose.foundation.layout.a_2;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import m0.p_2;

public final class FirstItemCardComposable implements Function2 {
    public static final FirstItemCardComposable INSTANCE = new FirstItemCardComposable();

    public FirstItemCardComposable() {
    }

    public final void invoke(Composer it, int i) {
        List list;
        Booking3 booking3;
        // When i masked with 11 equals 2, for example for 2 or 6, and F() is true, V() runs and no
        // card is drawn.
        if ((i & 11) == 2 && ((ComposerImpl) it).F()) {
            ((ComposerImpl) it).V();
            return;
        }
        EarnedPointsInfo earnedPointsInfo = SampleHotelData.sampleHotel.earnedPointsInfo;
        // Missing earned-points info, a null bookings list or an empty one yields no booking, so
        // nothing is drawn.
        if (earnedPointsInfo == null || (list = earnedPointsInfo.bookings) == null) {
            booking3 = null;
        } else {
            booking3 = (Booking3) CollectionsKt.firstOrNull(list);
        }
        if (booking3 != null) {
            // A new L6_2 is built on every pass through this branch and handed to the card
            // together with the booking.
            BookingDetailKt.BookingInfoCard(new L6_2(), booking3, a_2.l(p_2.d, ThemeKt.getSpacing().getMedium2_D9Ej5fM()), it);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
