/*
 * Composable body that renders GuestReviewComponents.GuestReviewContent for a provider review
 * built from sampleReview, with its enabled flag read from the state given to the constructor.
 * There are five callbacks: three BookmarkItem objects (selectors 21 to 23) and two
 * SerializerLambda objects (selectors 0 and 1). Each is created once, stored in the composer and
 * reused on later passes. GuestReviewSurfacePreview builds an instance around its own state field,
 * so both objects share that state.
 */
package app.review.compose;

import app.collections.BookmarkList;
import review.responses.ReviewItemData;
import app.util.HashUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuestReviewPreview implements Function2 {
    /**
     * Read on each pass that is not skipped; the surface preview passes its own field in here.
     */
    public final androidx.compose.runtime.l0_2 state;

    public GuestReviewPreview(androidx.compose.runtime.l0_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xB) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ReviewType reviewType = ReviewType.PROVIDER_REVIEW;
        ReviewItemData reviewItemData = GuestReviewComponents.sampleReview;
        // The state must hold a non-null Boolean: any other value fails the cast, and null fails
        // on unboxing with a NullPointerException.
        boolean enabled = (Boolean) state.getValue();
        // The like-state comes from g2_2.e0 over a one-element set holding "wonderful". It is
        // rebuilt on every pass, unlike the remembered callbacks.
        BookmarkList likeState = com.google.android.gms.internal.measurement.g2_2.e0((Iterable) SetsKt.setOf("wonderful"));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(155675630);
        Object rememberedValue = composerImpl.rememberedValue();
        androidx.compose.runtime.o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        // Each of the five slots follows the same rule: build the callback only if the value read
        // is the n_2.a marker, then store it, so the same object is reused afterwards.
        if (rememberedValue == emptyMarker) {
            rememberedValue = new BookmarkItem(21);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        final Function0 onReviewEdit = (Function0) rememberedValue;
        Object cachedValue = HashUtils.cachedValue(155680302, composerImpl, false);
        if (cachedValue == emptyMarker) {
            cachedValue = new BookmarkItem(22);
            composerImpl.updateRememberedValue(cachedValue);
        }
        final Function0 onReviewDelete = (Function0) cachedValue;
        Object cachedValue2 = HashUtils.cachedValue(155676718, composerImpl, false);
        if (cachedValue2 == emptyMarker) {
            cachedValue2 = new BookmarkItem(23);
            composerImpl.updateRememberedValue(cachedValue2);
        }
        final Function0 onReviewerProfileClick = (Function0) cachedValue2;
        Object cachedValue3 = HashUtils.cachedValue(155682807, composerImpl, false);
        if (cachedValue3 == emptyMarker) {
            cachedValue3 = new SerializerLambda(0);
            composerImpl.updateRememberedValue(cachedValue3);
        }
        final Function2 onClickGood = (Function2) cachedValue3;
        Object cachedValue4 = HashUtils.cachedValue(155684311, composerImpl, false);
        if (cachedValue4 == emptyMarker) {
            cachedValue4 = new SerializerLambda(1);
            composerImpl.updateRememberedValue(cachedValue4);
        }
        final Function2 onReclickGood = (Function2) cachedValue4;
        composerImpl.s(false);
        // The arguments run as follows: type, review, enabled, 3100000, like-state, two true
        // flags, the three zero-argument callbacks, null, the two two-argument callbacks, null,
        // false, then the composer and three ints.
        GuestReviewComponents.GuestReviewContent(reviewType, reviewItemData, enabled, 3100000, likeState, true, true, onReviewEdit, onReviewDelete, onReviewerProfileClick, null, onClickGood, onReclickGood, null, false, composerImpl, 920325190, 438, 24576);
    }
}
