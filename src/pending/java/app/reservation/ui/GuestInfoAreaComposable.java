/*
 * Draws the guest-info area for the first booking of the sample hotel's earned-points info,
 * reached through a singleton two-argument function.
 */
package app.reservation.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.Booking3;
import app.reservation.data.EarnedPointsInfo;
import app.reservation.data.SampleHotelData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class GuestInfoAreaComposable implements Function2 {
    public static final GuestInfoAreaComposable INSTANCE = new GuestInfoAreaComposable();

    public GuestInfoAreaComposable() {
    }

    public final void invoke(Composer it, int i) {
        List list;
        Booking3 booking3;
        // Mask 11 keeps bits 0, 1 and 3. Only a result of 2 combined with a true F() leads to V()
        // instead of drawing.
        if ((i & 11) == 2 && ((ComposerImpl) it).F()) {
            ((ComposerImpl) it).V();
        } else {
            EarnedPointsInfo earnedPointsInfo = SampleHotelData.sampleHotel.earnedPointsInfo;
            // A null info object, a null list or an empty list leaves booking3 null, and nothing
            // is drawn.
            if (earnedPointsInfo == null || (list = earnedPointsInfo.bookings) == null) {
                booking3 = null;
            } else {
                booking3 = (Booking3) CollectionsKt.firstOrNull(list);
            }
            if (booking3 != null) {
                // The pair passes false first and true second, and the trailing 8 and 4 are
                // forwarded unchanged.
                BookingDetailKt.GuestInfoArea(booking3, new Pair(Boolean.FALSE, Boolean.TRUE), null, it, 8, 4);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
