/*
 * Composable body that previews reservation info from sample data. It takes the first CarBooking
 * from the bookings of ReservationSamples.SAMPLE's response. It draws nothing when the response,
 * the list or its first element is absent. Otherwise it obtains a SnackbarHostState from the slot,
 * or from an external helper while the slot still holds the marker, along with one cached
 * callback, and calls ReservationInfo with true as the first argument.
 */
package app.reservation.ui;

import java.util.List;

import app.reservation.data.CarBooking;
import app.reservation.data.ReservationSamples;
import app.reservation.data.ResponseBody;
import app.sheet.SnackbarHostState;
import composition.HashUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReservationInfoSection implements Function2 {
    /**
     * The class holds no state, so one shared instance serves every call site.
     */
    public static final ReservationInfoSection INSTANCE = new ReservationInfoSection();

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
            composerImpl.c0(-1483451289);
            Object rememberedValue = composerImpl.rememberedValue();
            // The helper is used only while the slot returns the marker; afterwards the stored
            // value is reused.
            SnackbarHostState snackbarHostState = (SnackbarHostState) (rememberedValue == androidx.compose.runtime.n_2.a
                    ? com.google.android.gms.internal.measurement.D2_2.j(composerImpl) : rememberedValue);

            // The key must differ from the other slots read in this body so each cached object
            // stays with its own cast.
            Object obj = HashUtils.cachedValue(-1483449015, composerImpl, false);
            if (obj == androidx.compose.runtime.n_2.a) {
                // Created only on the first pass and then reused.
                obj = new CallbackAdapter2(23);
                composerImpl.updateRememberedValue(obj);
            }
            Function1 syntheticAccessor = (Function1) obj;

            composerImpl.s(false);

            // true, the snackbar state, the booking and the callback are the only inputs; the
            // fifth argument is left null.
            AccessInfoCards.ReservationInfo(true, snackbarHostState, value, syntheticAccessor, null, composerImpl, 3638, 16);
        }
    }
}
