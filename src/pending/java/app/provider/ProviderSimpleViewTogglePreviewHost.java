/*
 * Draws a preview of the simple view toggle in the checked state. The typed invoke reads a
 * Function1 change callback from the composer's remembered values, creating a SheetCallback only
 * when the slot holds the empty sentinel. It then passes the fixed true state and that callback to
 * ProviderListComposables.ProviderSimpleViewToggle.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.setting.review.SheetCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProviderSimpleViewTogglePreviewHost implements Function2 {
    public static final ProviderSimpleViewTogglePreviewHost INSTANCE = new ProviderSimpleViewTogglePreviewHost();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Always true, so this preview only ever shows the checked state; the callback does
            // not change it.
            boolean checked = true;
            // c0 and s(false) are called as a pair around the callback lookup, so keep both calls
            // if you move the lookup.
            composerImpl.c0(-51847739);
            // Reuse the remembered callback, creating it on first composition
            Object remembered = composerImpl.P();
            if (remembered == androidx.compose.runtime.n_2.a) {
                remembered = new SheetCallback(14);
                composerImpl.n0(remembered);
            }
            Function1 onCheckedChange = (Function1) remembered;
            composerImpl.s(false);
            // The third argument is null, and the integers 54 and 4 are forwarded unchanged.
            ProviderListComposables.ProviderSimpleViewToggle(checked, onCheckedChange, null, composerImpl, 54, 4);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
