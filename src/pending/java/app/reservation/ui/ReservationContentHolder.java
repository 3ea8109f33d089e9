/*
 * Composes the booker detail section from the static bookerDetail value that BookingDetailKt2
 * holds. The shared instance carries no state of its own.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationContentHolder implements Function2 {
    public static final ReservationContentHolder instance = new ReservationContentHolder();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Both the data and the composable come from BookingDetailKt2, so changing what this shows
        // means changing that value.
        BookingDetailKt2.showBookerDetail(BookingDetailKt2.bookerDetail, composer);
        return Unit.INSTANCE;
    }
}
