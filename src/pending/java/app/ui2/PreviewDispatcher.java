/*
 * One Function2 that stands for eleven different preview calls, picked by the class id given at
 * construction. invoke casts its arguments to Composer and Integer and ignores the Integer's
 * value. It passes the stored changed flags on: some cases hand them to b_2.h after setting bit 0
 * and return Unit, while others pass them unchanged and return the callee's result.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher implements Function2 {
    public final int $r8$classId;
    public final int $$changed;

    /**
     * The arguments arrive as (changed, classId), so swapping them at a call site would dispatch
     * on the flags instead of the id.
     */
    public PreviewDispatcher(int changed, int classId) {
        this.$r8$classId = classId;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.$r8$classId;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // For example, classId 9 draws the WebView bottom bar, while 10 or any other unmatched
        // value, negatives included, falls to default and draws the top bar.
        switch (i) {
            case 0:
                // The value is read only so that a null second argument fails with
                // NullPointerException before the preview runs; a non-Integer argument already
                // fails at the cast above.
                num.intValue();
                // changed | 1 sets bit 0 before the b_2.h call; for example, changed 6 becomes 7.
                HighlightTextKt.PreviewHighlightAnnotatedTextExpanded(composer, androidx.compose.runtime.b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                // This case and cases 2, 3, 7 and 8 pass changed as stored, without setting bit 0,
                // and return whatever the callee returns.
                return ImageComposables.b(composer, this.$$changed);
            case 2:
                num.getClass();
                return ImageComposables.c(composer, this.$$changed);
            case 3:
                num.getClass();
                return ImageComposables.a(composer, this.$$changed);
            case 4:
                num.intValue();
                NoResultViewKt.PreviewNoResultView(composer, androidx.compose.runtime.b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                NotLoggedInKt.PreviewNotLoggedInScreen(composer, androidx.compose.runtime.b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                ReservationViewModel.PreviewQRCode(composer, androidx.compose.runtime.b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                return Spacers.b(composer, this.$$changed);
            case 8:
                num.getClass();
                return Spacers.a(composer, this.$$changed);
            case 9:
                num.intValue();
                WebViewComposablesKt.PreviewWebViewBottomBar(composer, androidx.compose.runtime.b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                WebViewComposablesKt.PreviewWebViewTopBar(composer, androidx.compose.runtime.b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
