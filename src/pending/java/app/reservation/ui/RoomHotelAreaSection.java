/*
 * Draws the room-and-hotel area for the first booking in the static hotel sample, as a singleton
 * Compose content lambda. The booking is read from the sample's points info. When that info, its
 * booking list or the first entry is missing, nothing is drawn.
 */
package app.reservation.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import app.reservation.data.Booking3;
import app.reservation.data.EarnedPointsInfo;
import app.reservation.data.SampleHotelData;

public final class RoomHotelAreaSection implements Function2 {
    public static final RoomHotelAreaSection INSTANCE = new RoomHotelAreaSection();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        Booking3 booking3;
        List list;
        if ((i10 & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            EarnedPointsInfo earnedPointsInfo = SampleHotelData.sampleHotel.pointsInfo;
            // Both null checks and firstOrNull send every absent case to booking3 = null, so an
            // empty list behaves the same as having no points info.
            if (earnedPointsInfo != null && (list = earnedPointsInfo.bookings) != null) {
                booking3 = (Booking3) CollectionsKt.firstOrNull(list);
            } else {
                booking3 = null;
            }
            if (booking3 != null) {
                // The modifier is m0.p_2.d passed through a_2.l with the theme's medium2 spacing,
                // which is read again on each call.
                BookingDetailKt.RoomHotelArea(booking3, androidx.compose.foundation.layout.a_2.l(m0.p_2.d, ThemeKt.getSpacing().getMedium2_D9Ej5fM()), composer, 8, 0);
                return;
            }
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
