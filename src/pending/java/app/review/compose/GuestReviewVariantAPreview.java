/*
 * Composable body that renders GuestReviewComponents.GuestReviewContentVariantA for a provider
 * review from sampleReview, with enabled set to true and the int 123. It has five callbacks: three
 * CallbackLambda objects (15 to 17) and two MapCallbackLambda objects (24 and 25). Each is created
 * the first time its slot read returns the n_2.a marker and is reused after that. Unlike
 * GuestReviewPreview it holds no state, so one shared instance serves every use, and
 * ScreenLambdas.primary wraps it.
 */
package app.review.compose;

import app.collections.BookmarkList;
import app.dispatch3.CallbackLambda;
import app.map.compose.MapCallbackLambda;
import review.responses.ReviewItemData;
import app.util.HashUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuestReviewVariantAPreview implements Function2 {
    public static final GuestReviewVariantAPreview instance = new GuestReviewVariantAPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // changed = 10 gives 10 & 0xB = 10, so the body runs even if the composer is skipping.
        if ((changed & 0xB) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ReviewType reviewType = ReviewType.PROVIDER_REVIEW;
        ReviewItemData reviewItemData = GuestReviewComponents.sampleReview;
        // Rebuilt on every pass from the single tag "wonderful" through g2_2.e0; it is not
        // remembered the way the callbacks are.
        BookmarkList likeState = com.google.android.gms.internal.measurement.g2_2.e0((Iterable) SetsKt.setOf("wonderful"));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(909206172);
        Object rememberedValue = composerImpl.rememberedValue();
        androidx.compose.runtime.o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        // Only this first slot uses rememberedValue directly. The other four go through
        // HashUtils.cachedValue, but all are compared with the marker read here.
        if (rememberedValue == emptyMarker) {
            rememberedValue = new CallbackLambda(15);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        final Function0 onReviewEdit = (Function0) rememberedValue;
        Object cachedValue = HashUtils.cachedValue(909212124, composerImpl, false);
        if (cachedValue == emptyMarker) {
            cachedValue = new CallbackLambda(16);
            composerImpl.updateRememberedValue(cachedValue);
        }
        final Function0 onReviewDelete = (Function0) cachedValue;
        Object cachedValue2 = HashUtils.cachedValue(909207260, composerImpl, false);
        if (cachedValue2 == emptyMarker) {
            cachedValue2 = new CallbackLambda(17);
            composerImpl.updateRememberedValue(cachedValue2);
        }
        final Function0 onReviewerProfileClick = (Function0) cachedValue2;
        Object cachedValue3 = HashUtils.cachedValue(909209765, composerImpl, false);
        if (cachedValue3 == emptyMarker) {
            cachedValue3 = new MapCallbackLambda(24);
            composerImpl.updateRememberedValue(cachedValue3);
        }
        final Function2 onClickGood = (Function2) cachedValue3;
        Object cachedValue4 = HashUtils.cachedValue(909213349, composerImpl, false);
        if (cachedValue4 == emptyMarker) {
            cachedValue4 = new MapCallbackLambda(25);
            composerImpl.updateRememberedValue(cachedValue4);
        }
        final Function2 onReclickGood = (Function2) cachedValue4;
        composerImpl.s(false);
        // Compared with GuestReviewContent, this call has one boolean fewer after the like-state
        // and passes 123 where that one passes 3100000.
        GuestReviewComponents.GuestReviewContentVariantA(reviewType, reviewItemData, true, 123, likeState, true, onReviewEdit, onReviewDelete, onReviewerProfileClick, null, onClickGood, onReclickGood, null, false, composerImpl, 920325574, 54, 12288);
    }
}
