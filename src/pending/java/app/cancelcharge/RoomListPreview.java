/*
 * Preview of the room list area built from sample data. It takes the first booking from
 * SampleHotelData's earned points info, drops null rooms and passes the rest to
 * CancelSelectScreens.RoomListArea. A remembered CallbackAdapter(26) goes with it as the Function1
 * callback. A null anywhere on that path, or an empty result, draws nothing. SurfaceSlotEPreview
 * shows it through PreviewLambdas.roomListLambda.
 */
package app.cancelcharge;

import com.google.android.gms.internal.measurement.g2_2;

import java.util.Collection;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reservation.data.Booking3;
import app.reservation.data.EarnedPointsInfo;
import app.reservation.data.SampleHotelData;
import app.reservation.ui.CallbackAdapter;

public final class RoomListPreview implements Function2 {
    public static final RoomListPreview INSTANCE = new RoomListPreview();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        List bookings;
        Booking3 booking3;
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        EarnedPointsInfo earnedPointsInfo = SampleHotelData.INSTANCE.earnedPointsInfo;
        Collection rooms = null;
        // firstOrNull returns null for an empty bookings list, so an empty list takes the same
        // no-draw path as a missing one.
        if (earnedPointsInfo != null && (bookings = earnedPointsInfo.bookings) != null) {
            booking3 = (Booking3) CollectionsKt.firstOrNull(bookings);
        } else {
            booking3 = null;
        }
        if (booking3 != null) {
            List allRooms = booking3.allRooms;
            if (allRooms != null) {
                // Nulls are removed before the emptiness check: allRooms of [a, null, b] gives [a,
                // b] and shows two rooms, while [null] gives an empty list and nothing is drawn.
                rooms = CollectionsKt.filterNotNull(allRooms);
            }
        }
        // Only shows the room list when the first booking has at least one room
        if (booking3 != null && rooms != null && !rooms.isEmpty()) {
            qe.c_2 roomList = g2_2.c0(rooms);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(1099393962);
            Object rememberedValue = composerImpl.rememberedValue();
            // The callback is made on the first composition and reused, so RoomListArea sees the
            // same Function1 each time.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CallbackAdapter(26);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composerImpl.s(false);
            CancelSelectScreens.RoomListArea(roomList, function1, null, composerImpl, 56, 4);
        }
    }
}
