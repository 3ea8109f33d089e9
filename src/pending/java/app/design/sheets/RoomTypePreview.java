/*
 * Calls ReviewStarSelectionKt.CategoryStarSelectionPreview with a fixed rating for
 * ReviewCode.ROOM, the float 112 and three callbacks kept on the composer. The generic invoke
 * unboxes the int and delegates to the typed invoke, which may return early after the flag test.
 * Otherwise it builds the rating, then creates or reuses the two Function0 callbacks and the
 * Function1 in a fixed sequence closed by s(false), and finally makes the call.
 */
package app.design.sheets;

import app.compose.ComposerGroups;
import app.profile.models.CallbackLambda;
import app.review.media.ReviewCode;
import app.postreview.PostReviewCategoryRating;
import app.search.filter.MiscLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoomTypePreview implements Function2 {
    public static final RoomTypePreview INSTANCE = new RoomTypePreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ReviewCode reviewCode = ReviewCode.ROOM;
        // Sample rating: category ROOM, the int 4, two true flags and null as the last argument.
        PostReviewCategoryRating postReviewCategoryRating = new PostReviewCategoryRating(reviewCode, 4, true, true, null);
        // The int literal widens to 112.0f, the second argument of the call below.
        float f = 112;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the callback sequence: the first read uses P directly, the next two use
        // ComposerGroups.nextRememberedValue with their own keys, and s(false) closes it.
        composerImpl.c0(-1927021804);
        Object p = composerImpl.P();
        o0_2 obj = androidx.compose.runtime.n_2.a;
        // Remembered callbacks are created once and cached in the composer
        if (p == obj) {
            // Created only when the read equals n_2.a and then given to n0; any other read is cast
            // to Function0 as it is.
            p = new CallbackLambda(7);
            composerImpl.n0(p);
        }
        Function0 function0 = (Function0) p;
        Object p2 = ComposerGroups.nextRememberedValue(-1927020524, composerImpl, false);
        if (p2 == obj) {
            p2 = new CallbackLambda(8);
            composerImpl.n0(p2);
        }
        Function0 function02 = (Function0) p2;
        Object p3 = ComposerGroups.nextRememberedValue(-1927019372, composerImpl, false);
        if (p3 == obj) {
            p3 = new MiscLambda(28);
            composerImpl.n0(p3);
        }
        composerImpl.s(false);
        ReviewStarSelectionKt.CategoryStarSelectionPreview(postReviewCategoryRating, f, function0, function02, (Function1) p3, composerImpl);
    }
}
