/*
 * Composable lambda that shows CancellationReason for the reason text captured at construction.
 * Its one-argument callback is a CallbackAdapter built from argument 22. The text never changes
 * after construction, so every run that is not skipped passes the same string.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reservation.ui.CallbackAdapter;

public final class CancellationReasonLambda implements Function2 {
    public final String reasonText;

    public CancellationReasonLambda(String reasonText) {
        this.reasonText = reasonText;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip the group when nothing changed and the composer is skipping.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            String text = this.reasonText;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(1665662751);
            Object rememberedValue = composerImpl.P();
            // No captured value is compared here, unlike in the top-bar lambda. An adapter is
            // built only when the retrieved value is the n_2.a sentinel; otherwise the retrieved
            // one is passed on unchanged.
            if (rememberedValue == n_2.a) {
                rememberedValue = new CallbackAdapter(22);
                composerImpl.n0(rememberedValue);
            }
            composerImpl.s(false);
            CancelConfirmKt.CancellationReason(text, null, (Function1) rememberedValue, composerImpl, 384, 2);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
