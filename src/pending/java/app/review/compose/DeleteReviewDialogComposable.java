/*
 * Composable lambda that shows ReviewDialogs.DeleteReviewDialog with two Function0 callbacks,
 * PreviewAction(0) and PreviewAction(1).
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import util.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeleteReviewDialogComposable implements Function2 {

    public final static DeleteReviewDialogComposable INSTANCE = new DeleteReviewDialogComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the composer and the Number flags, delegates to the typed invoke, and returns
        // Unit.
        invoke((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 equals 2 and F() returns true, V() runs and the dialog is not shown. Every
        // other case goes on to the drawing code.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl)composer;
        composerImpl2.c0(-1075960340);
        // A callback is built and passed to n0 only when the value read back equals n_2.a.
        // Otherwise the object read back is reused as the callback.
        Object remembered = composerImpl2.P();
        if (remembered == androidx.compose.runtime.n_2.a) {
            remembered = new PreviewAction(0);
            composerImpl2.n0(remembered);
        }
        Function0 function0 = (Function0)remembered;
        remembered = HashUtils.rememberedAfterGroup(-1075960980, composerImpl2, false);
        if (remembered == androidx.compose.runtime.n_2.a) {
            remembered = new PreviewAction(1);
            composerImpl2.n0(remembered);
        }
        composerImpl2.s(false);
        // The two callbacks fill the first two positions, and the third argument is null.
        ReviewDialogs.DeleteReviewDialog(function0, (Function0) remembered, null, composer, 0x36, 4);
    }
}
