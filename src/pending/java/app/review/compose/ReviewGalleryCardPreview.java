/*
 * Renders ReviewGalleryComponents.ReviewGalleryCard with the sample review data and a
 * BookmarkItem(4) callback through one shared INSTANCE, or calls V() when the bit test and F()
 * both allow skipping.
 */
package app.review.compose;

import review.responses.ReviewItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

public final class ReviewGalleryCardPreview implements Function2 {
    public static final ReviewGalleryCardPreview INSTANCE = new ReviewGalleryCardPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only bits 0, 1 and 3 of changed are tested. A value of 2 or 6 masks to 2 and takes the
        // V() branch when F() returns true; 3 masks to 3 and 10 to 10, so those always render.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            ReviewItemData reviewItemData = ReviewGalleryComponents.sampleReview;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-171689585);
            Object remembered = composerImpl.P();
            if (remembered == n_2.a) {
                // Constructed only when P() returns n_2.a; any other returned object is cast to
                // Function0 and reused.
                remembered = new BookmarkItem(4);
                composerImpl.n0(remembered);
            }
            Function0 callback = (Function0) remembered;
            composerImpl.s(false);
            ReviewGalleryComponents.ReviewGalleryCard(reviewItemData, callback, null, null, composerImpl, 440, 8);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
