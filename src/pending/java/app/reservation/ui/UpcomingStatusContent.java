/*
 * Composable content that shows the booking list tab rows with a selected FilterModel held in a
 * state object and a callback that changes it. The state and the StateUpdateLambda are each
 * created only when P() returns the n_2.a marker, and are otherwise read back, so later draws
 * reuse the same objects. Each draw reads the current FilterModel from the state and passes it,
 * the flag true and the callback to bookingListTabRowsWithDefaults.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpcomingStatusContent implements Function2 {
    /**
     * Assigned once in the static block; the class has no other state.
     */
    public static final UpcomingStatusContent INSTANCE;

    static {
        UpcomingStatusContent upcomingStatusContent = new UpcomingStatusContent();
        INSTANCE = upcomingStatusContent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if (((i & 11) != 2) || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Remembered filter state, starting at UPCOMING.
            composerImpl.c0(-1142864057);
            Object rememberedState = composerImpl.P();
            androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
            if (rememberedState == empty) {
                rememberedState = androidx.compose.runtime.i1_2.e(FilterModel.UPCOMING);
                composerImpl.n0(rememberedState);
            }
            androidx.compose.runtime.l0_2 mutableState = (androidx.compose.runtime.l0_2) rememberedState;
            composerImpl.s(false);
            // Read after the state's group is closed, so this draw uses whatever value the state
            // holds now.
            FilterModel filterModel = (FilterModel) mutableState.getValue();
            composerImpl.c0(-1142858905);
            Object rememberedCallback = composerImpl.P();
            if (rememberedCallback == empty) {
                // The lambda is built around the same mutableState whose value is read above, with
                // 0 as its second argument.
                rememberedCallback = new StateUpdateLambda(mutableState, 0);
                composerImpl.n0(rememberedCallback);
            }
            Function1 function1 = (Function1) rememberedCallback;
            composerImpl.s(false);
            BookingCardsKt.bookingListTabRowsWithDefaults(filterModel, true, function1, composerImpl, 3120);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
