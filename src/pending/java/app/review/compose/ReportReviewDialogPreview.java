/*
 * Renders a preview of ReviewDialogs.ReportReviewDialog with two BookmarkItem callbacks through
 * one shared INSTANCE. The untyped invoke unboxes the change value and calls the typed invoke. The
 * typed invoke either obtains both callbacks from the composer's slot reads and shows the dialog,
 * or calls V() instead.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportReviewDialogPreview implements Function2 {
    public static final ReportReviewDialogPreview INSTANCE = new ReportReviewDialogPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-469696271);
            Object remembered = composerImpl.P();
            o0_2 empty = n_2.a;
            // A new BookmarkItem(2) is built and passed to n0 only when P() returns the n_2.a
            // value; otherwise the object P() returned is cast and reused as the callback.
            if (remembered == empty) {
                remembered = new BookmarkItem(2);
                composerImpl.n0(remembered);
            }
            Function0 callback = (Function0) remembered;
            Object secondRemembered = I3.a_2.f(-469695119, composerImpl, false);
            // The second callback repeats the same check on the value I3.a_2.f returns and builds
            // a BookmarkItem(3) when it matches n_2.a.
            if (secondRemembered == empty) {
                secondRemembered = new BookmarkItem(3);
                composerImpl.n0(secondRemembered);
            }
            Function0 secondCallback = (Function0) secondRemembered;
            composerImpl.s(false);
            ReviewDialogs.ReportReviewDialog(callback, secondCallback, null, composerImpl, 54, 4);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
