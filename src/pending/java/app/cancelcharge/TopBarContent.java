/*
 * Top bar content for the cancel flow. It reads canNavigateUpState on each run and passes that
 * boolean to CancelConfirmKt.TopBar as its first argument. A remembered callback bound to the
 * navigator goes in as the third argument. Reading the state here rather than at construction
 * means each run uses its current value.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.ui.ReferenceForwarder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public final androidx.compose.runtime.l0_2 canNavigateUpState;
    public final G9.f_2 navigator;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public TopBarContent(G9.f_2 navigator, androidx.compose.runtime.l0_2 mutableState) {
        this.navigator = navigator;
        this.canNavigateUpState = mutableState;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The value is unboxed from Boolean, so the state must hold a non-null Boolean; null would
        // throw NullPointerException.
        boolean booleanValue = (Boolean) this.canNavigateUpState.getValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-2036664288);
        G9.f_2 navigator = this.navigator;
        boolean changed = composerImpl.changed(navigator);
        Object rememberedValue = composerImpl.rememberedValue();
        // Rebuilt on the first composition or when a different navigator is passed; otherwise
        // TopBar receives the same Function0 across recompositions.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            // Bound reference to navigator::navigateUp
            ReferenceForwarder referenceForwarder = new ReferenceForwarder(0, navigator, G9.f_2.class, "navigateUp", "navigateUp()Z", 8, 5);
            composerImpl.updateRememberedValue(referenceForwarder);
            rememberedValue = referenceForwarder;
        }
        Function0 function0 = (Function0) rememberedValue;
        composerImpl.s(false);
        CancelConfirmKt.TopBar(booleanValue, null, function0, composerImpl, 0, 2);
    }
}
