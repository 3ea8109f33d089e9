/*
 * Composable lambda that shows showCancelSelectScreen for the Booking3 captured at construction.
 * Its one-argument callback is a CallbackAdapter built from argument 24. The booking is only
 * passed along and never read here, so what the screen shows depends entirely on the object the
 * caller supplied.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reservation.data.Booking3;
import app.reservation.ui.CallbackAdapter;

public final class PlanSelectionLambda implements Function2 {
    public final Booking3 planState;

    public PlanSelectionLambda(Booking3 planState) {
        this.planState = planState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip the group when nothing changed and the composer is skipping.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            Booking3 plan = this.planState;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-970603728);
            Object rememberedValue = composerImpl.P();
            // An adapter is built only when the retrieved value is the n_2.a sentinel; otherwise
            // the retrieved value goes to the screen unchanged.
            if (rememberedValue == n_2.a) {
                rememberedValue = new CallbackAdapter(24);
                composerImpl.n0(rememberedValue);
            }
            composerImpl.s(false);
            CancelSelectScreens.showCancelSelectScreen(plan, null, (Function1) rememberedValue, composerImpl, 392, 2);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
