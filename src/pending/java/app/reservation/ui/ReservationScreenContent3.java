/*
 * Composable body that shows a reservation summary pairing the held Booking with the fixed sample
 * sampleReservationInfoAlt. It reads, in a fixed order, a SnackbarHostState and two cached
 * callbacks, a MultiActionLambda and a SnackbarDuration. All of them go to showReservationSummary.
 */
package app.reservation.ui;

import app.reservation.data.Booking;
import app.sheet.SnackbarHostState;
import composition.HashUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReservationScreenContent3 implements Function2 {
    /**
     * Booking given at construction, passed as the first summary argument.
     */
    public final Booking detail;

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

        // Fixed sample, not derived from detail, so every summary pairs the held booking with this
        // same sample.
        Booking reservationInfo = BookingDetailKt2.sampleReservationInfoAlt;

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-572549096);


        Object rememberedSnackbar = composerImpl.rememberedValue();
        // The external helper is used only while the slot returns the marker; later passes reuse
        // the stored state.
        SnackbarHostState snackbarHostState = (SnackbarHostState) (rememberedSnackbar == androidx.compose.runtime.n_2.a
                ? com.google.android.gms.internal.measurement.D2_2.j(composerImpl) : rememberedSnackbar);



        Object callbackSlot = HashUtils.cachedValue(-572550150, composerImpl, false);
        Object lambdaComparator;


        // Created only when the slot returns the marker; later passes reuse the stored object.
        if (callbackSlot == androidx.compose.runtime.n_2.a) {
            lambdaComparator = new MultiActionLambda(11);
            composerImpl.updateRememberedValue(lambdaComparator);
        } else {
            lambdaComparator = callbackSlot;
        }



        Object callbackSlot2 = HashUtils.cachedValue(-572547046, composerImpl, false);
        Object emptyLambda;


        // Same first-pass rule as above; the object is later cast to Function0.
        if (callbackSlot2 == androidx.compose.runtime.n_2.a) {
            emptyLambda = new SnackbarDuration(11);
            composerImpl.updateRememberedValue(emptyLambda);
        } else {
            emptyLambda = callbackSlot2;
        }

        composerImpl.s(false);


        // The casts rely on each slot holding the object stored above; a mix-up of keys or order
        // would throw ClassCastException here.
        BookingDetailKt2.showReservationSummary(detail, reservationInfo, snackbarHostState, (Function1) lambdaComparator, (Function0) emptyLambda, composerImpl);
    }

    /**
     * Stores the booking as given.
     */
    public ReservationScreenContent3(Booking booking) {
        this.detail = booking;
    }
}
