/*
 * Singleton Function2 that shows roomDetailDefault for the room details of
 * ReservationSampleData.sampleHotel. The collection is wrapped by g2_2.c0 first, and nothing is
 * shown when it is null or empty.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.google.android.gms.internal.measurement.g2_2;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoomDetailsSection implements Function2 {
    public static final RoomDetailsSection INSTANCE = new RoomDetailsSection();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        Collection roomDetails = ReservationSampleData.sampleHotel.getRoomDetails();
        // The == false negates the null-or-empty test, so roomDetailDefault runs only for a
        // non-null collection with at least one entry. The null check comes first, so isEmpty is
        // never called on null.
        if ((roomDetails == null || roomDetails.isEmpty()) == false) {
            // The collection is passed to g2_2.c0 on every pass that gets here, and the result
            // goes straight to roomDetailDefault with the composer.
            AccommodationDetailScreenKt.roomDetailDefault(g2_2.c0(roomDetails), composer);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
