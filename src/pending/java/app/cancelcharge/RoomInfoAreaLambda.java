/*
 * Composable lambda that shows RoomInfoArea for the Booking3 captured at construction, with a
 * CallbackAdapter built from argument 25 as its callback. The argument order differs from its
 * siblings: the callback comes second and the null comes third.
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

public final class RoomInfoAreaLambda implements Function2 {
    public final Booking3 planState;

    public RoomInfoAreaLambda(Booking3 planState) {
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
            composerImpl.c0(-1205615816);
            Object rememberedValue = composerImpl.P();
            // An adapter is built only when the retrieved value is the n_2.a sentinel; otherwise
            // the retrieved value is passed on as the callback.
            if (rememberedValue == n_2.a) {
                rememberedValue = new CallbackAdapter(25);
                composerImpl.n0(rememberedValue);
            }
            composerImpl.s(false);
            CancelSelectScreens.RoomInfoArea(plan, (Function1) rememberedValue, null, composerImpl, 56, 4);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
