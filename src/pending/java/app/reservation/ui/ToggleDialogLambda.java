/*
 * Shows a media layer through HotelInfoSection2.showMediaLayer with the enabled flag, a click
 * action and a NetworkImageContent for the stored Booking3. The click action is a ToggleAction
 * over onToggle and enabled. It is taken from P() and rebuilt when i or j returns true or P()
 * gives n_2.a.
 */
package app.reservation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.preview.devops.ToggleAction;
import app.reservation.data.Booking3;

public final class ToggleDialogLambda implements Function2 {

    public final Function1 onToggle;

    public final boolean enabled;

    public final Booking3 dialogState;

    public ToggleDialogLambda(Function1 onToggle, boolean z, Booking3 booking3) {
        this.onToggle = onToggle;
        this.enabled = z;
        this.dialogState = booking3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(975498116);
            Function1 function1 = this.onToggle;
            // i and j are combined with the non-short-circuit |, so both are called on every run
            // even when i already returned true.
            boolean toggleChanged = composerImpl.i(function1);
            boolean z = this.enabled;
            boolean changed = toggleChanged | composerImpl.j(z);
            Object remembered = composerImpl.P();
            // Whenever either check is true or P() gives n_2.a, a new ToggleAction(onToggle,
            // enabled, 6) is stored via n0. Otherwise the object from P() is cast to Function0 and
            // reused with whatever inputs it was built from.
            if (changed || remembered == androidx.compose.runtime.n_2.a) {
                remembered = new ToggleAction(function1, z, 6);
                composerImpl.n0(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composerImpl.s(false);
            // enabled goes both into the ToggleAction and directly as the second argument, so the
            // two agree whenever the action is rebuilt. NetworkImageContent is created anew on
            // each run.
            HotelInfoSection2.showMediaLayer(function0, z, i0.s_2.rememberComposableLambda(-486297796, true, new NetworkImageContent(this.dialogState), composerImpl, 54), composerImpl);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
