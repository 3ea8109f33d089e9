/*
 * Composable content that prepares the inputs for DailyPlanItems.renderParticipantDetailDefault: a
 * host state of type X.L6_2 and two Function1 callbacks. Each value is read back through P() or
 * I3.a_2.f. A new one is built only when the read returns the marker n_2.a, and the two callbacks
 * are then stored with n0 so later draws reuse the same objects. The held DpBooking goes straight
 * through to the render call.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.DpBooking;
import app.reservation.data.ReservationType;
import app.reservation.data.ReservationTypeCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReservationScreenContent implements Function2 {
    /**
     * Booking forwarded unchanged to renderParticipantDetailDefault.
     */
    public final DpBooking reservationState;

    public ReservationScreenContent(DpBooking dpBooking) {
        this.reservationState = dpBooking;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if (((i & 11) != 2) || !((ComposerImpl) composer).F()) {
            ReservationTypeCompanion companion = ReservationType.Companion;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(1171207834);
            Object rememberedHostState = composerImpl.P();
            androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
            // The marker check chooses between the value read by P() and a new one obtained from
            // D2_2.j(composerImpl).
            X.L6_2 snackbarHostState = (X.L6_2) (rememberedHostState == empty ? com.google.android.gms.internal.measurement.D2_2.j(composerImpl) : rememberedHostState);
            Object rememberedFirst = I3.a_2.f(1171209820, composerImpl, false);
            if (rememberedFirst == empty) {
                // The arguments 10 and 11 give two different CallbackDispatcher objects, one for
                // each callback slot passed below.
                rememberedFirst = new CallbackDispatcher(10);
                composerImpl.n0(rememberedFirst);
            }
            Function1 firstCallback = (Function1) rememberedFirst;
            Object rememberedSecond = I3.a_2.f(1171211068, composerImpl, false);
            if (rememberedSecond == empty) {
                rememberedSecond = new CallbackDispatcher(11);
                composerImpl.n0(rememberedSecond);
            }
            Function1 secondCallback = (Function1) rememberedSecond;
            // Pairs with the c0 call at the top of this branch. Both run before the render call,
            // which comes after all three values are ready.
            composerImpl.s(false);
            DailyPlanItems.renderParticipantDetailDefault(reservationState, snackbarHostState, firstCallback, secondCallback, composerImpl);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
