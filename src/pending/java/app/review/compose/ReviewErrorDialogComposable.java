/*
 * Composable lambda that shows ReviewDialogs.ReviewErrorDialog with an IndexedAction(1) callback.
 * It passes null for the next three parameters.
 */
package app.review.compose;

import actions.IndexedAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewErrorDialogComposable implements Function2 {

    public final static ReviewErrorDialogComposable INSTANCE = new ReviewErrorDialogComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the composer and the Number flags, delegates to the typed invoke, and returns
        // Unit.
        invoke((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // If i & 11 equals 2 and F() returns true, V() runs and the dialog is not shown.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl)composer;
        composerImpl2.c0(203896778);
        Object remembered = composerImpl2.P();
        // A new IndexedAction(1) is made and handed to n0 only when P() returns n_2.a. Any other
        // value from P() is reused as the callback.
        if (remembered == androidx.compose.runtime.n_2.a) {
            remembered = new IndexedAction(1);
            composerImpl2.n0(remembered);
        }
        composerImpl2.s(false);
        ReviewDialogs.ReviewErrorDialog((Function0)remembered, null, null, null, composer, 6, 0xE);
    }
}
