/*
 * Composable body that previews a reservation summary from sample data. It takes the first
 * CarBooking from the bookings of ReservationSamples.SAMPLE's response. It draws nothing when the
 * response, the list or its first element is absent. Otherwise it gets a SnackbarHostState from
 * the slot, or from an external helper while the slot holds the marker, and passes it with the
 * booking to ReservationSummary.
 */
package app.reservation.ui;

import java.util.List;

import app.reservation.data.CarBooking;
import app.reservation.data.ReservationSamples;
import app.reservation.data.ResponseBody;
import app.sheet.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ReservationSummarySection implements Function2 {
    /**
     * The class holds no state, so one shared instance serves every call site.
     */
    public static final ReservationSummarySection INSTANCE = new ReservationSummarySection();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        ResponseBody groupContent = ReservationSamples.SAMPLE.response;
        List list = groupContent != null ? groupContent.bookings : null;
        // firstOrNull gives null for an empty list; the cast throws ClassCastException if the
        // first element is not a CarBooking.
        CarBooking value = list != null ? (CarBooking) CollectionsKt.firstOrNull(list) : null;
        if (value != null) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-203602779);
            Object rememberedValue = composerImpl.rememberedValue();
            // Only this one slot is read here, unlike ReservationInfoSection, which also caches a
            // callback.
            SnackbarHostState snackbarHostState = (SnackbarHostState) (rememberedValue == androidx.compose.runtime.n_2.a
                    ? com.google.android.gms.internal.measurement.D2_2.j(composerImpl) : rememberedValue);
            composerImpl.s(false);

            // The booking and the snackbar state are the only inputs; the third argument is left
            // null.
            AccessInfoCards.ReservationSummary(value, snackbarHostState, null, composerImpl, 56, 4);
        }
    }
}
