/*
 * Dialog body for cancelling a reservation. It builds two Function0 callbacks and passes them as
 * the first and third arguments of CancelConfirmKt.ReservationCancelDialogContent. The first wraps
 * showDialogState. The second wraps onConfirm together with both states. Both callbacks are kept
 * in the composer's remembered slots, so they keep their identity across recompositions unless the
 * rules below rebuild them.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.ui.StateUpdateLambda2;
import app.search.ui.DelayedStateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CancelDialogContent implements Function2 {
    public final androidx.compose.runtime.l0_2 resultState;
    public final Function1 onConfirm;
    public final androidx.compose.runtime.l0_2 showDialogState;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The argument order differs from the field order: the second parameter becomes
     * showDialogState and the third becomes resultState.
     */
    public CancelDialogContent(Function1 function1, androidx.compose.runtime.l0_2 mutableState, androidx.compose.runtime.l0_2 mutableState2) {
        this.onConfirm = function1;
        this.showDialogState = mutableState;
        this.resultState = mutableState2;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(324612577);
        Object rememberedValue = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        androidx.compose.runtime.l0_2 showDialogState = this.showDialogState;
        // Built only when the slot is empty and with no key, so later compositions reuse this
        // lambda and keep the showDialogState it captured first.
        if (rememberedValue == empty) {
            rememberedValue = new StateUpdateLambda2(showDialogState, 20);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composerImpl.s(false);
        composerImpl.c0(324615096);
        Function1 function1 = this.onConfirm;
        boolean changed = composerImpl.changed(function1);
        Object rememberedValue2 = composerImpl.rememberedValue();
        // Rebuilt on the first run or when onConfirm differs from the last composition. Passing a
        // different state object alone does not rebuild it.
        if (changed || rememberedValue2 == empty) {
            rememberedValue2 = new DelayedStateAction(function1, showDialogState, this.resultState, 2);
            composerImpl.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        composerImpl.s(false);
        CancelConfirmKt.ReservationCancelDialogContent(function0, null, function02, composerImpl, 6, 2);
    }
}
