/*
 * Composable content that shows the report-review success dialog. Its callback is a
 * CallbackLambda(28) that is created once and remembered in the composer slot, so recompositions
 * pass the same instance.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.dispatch3.CallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewSuccessDialogContent implements Function2 {
    public static final ReviewSuccessDialogContent INSTANCE = new ReviewSuccessDialogContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips and calls V() only when (changed & 11) equals 2 and F() returns true.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            ((ComposerImpl)composer).c0(1483754632);
            // Inside the group started with key 1483754632, a callback is stored only when the
            // slot is empty. The s(false) call then closes that group.
            Object nextSlot = ((ComposerImpl)composer).P();
            if (nextSlot == androidx.compose.runtime.n_2.a) {
                nextSlot = new CallbackLambda(28);
                ((ComposerImpl)composer).n0(nextSlot);
            }
            ((ComposerImpl)composer).s(false);
            // The mask 2 marks the second argument as default, so the null there is replaced; the
            // first argument is the remembered callback.
            ReviewDialogs.ReportReviewSuccessDialog((Function0) nextSlot, null, composer, 6, 2);
        } else {
            ((ComposerImpl)composer).V();
        }
    }
}
