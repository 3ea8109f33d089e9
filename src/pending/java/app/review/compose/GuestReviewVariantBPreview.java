/*
 * Composable body that renders GuestReviewComponents.GuestReviewContentVariantB from sampleReview,
 * with enabled set to true and the int 300. It takes no review type and no profile-click callback,
 * so only four callbacks are remembered: CallbackLambda 18 and 19, and MapCallbackLambda 26 and
 * 27. Each is created when its slot read equals the n_2.a marker and is reused afterwards.
 * ScreenLambdas.tertiary wraps the shared instance.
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

public final class GuestReviewVariantBPreview implements Function2 {
    public static final GuestReviewVariantBPreview instance = new GuestReviewVariantBPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // changed = 0 gives 0, not 2, so the body runs; skipping needs the masked value to be
        // exactly 2.
        if ((changed & 0xB) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ReviewItemData reviewItemData = GuestReviewComponents.sampleReview;
        // Built fresh on each pass from the one tag "wonderful"; only the callbacks are
        // remembered.
        BookmarkList likeState = com.google.android.gms.internal.measurement.g2_2.e0((Iterable) SetsKt.setOf("wonderful"));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-370635810);
        Object rememberedValue = composerImpl.rememberedValue();
        androidx.compose.runtime.o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        // Storing the first callback means later passes find it instead of the marker, so
        // CallbackLambda(18) is built once for this slot.
        if (rememberedValue == emptyMarker) {
            rememberedValue = new CallbackLambda(18);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        final Function0 onReviewEdit = (Function0) rememberedValue;
        Object cachedValue = HashUtils.cachedValue(-370634722, composerImpl, false);
        if (cachedValue == emptyMarker) {
            cachedValue = new CallbackLambda(19);
            composerImpl.updateRememberedValue(cachedValue);
        }
        final Function0 onReviewDelete = (Function0) cachedValue;
        Object cachedValue2 = HashUtils.cachedValue(-370632217, composerImpl, false);
        if (cachedValue2 == emptyMarker) {
            cachedValue2 = new MapCallbackLambda(26);
            composerImpl.updateRememberedValue(cachedValue2);
        }
        final Function2 onClickGood = (Function2) cachedValue2;
        Object cachedValue3 = HashUtils.cachedValue(-370630713, composerImpl, false);
        if (cachedValue3 == emptyMarker) {
            cachedValue3 = new MapCallbackLambda(27);
            composerImpl.updateRememberedValue(cachedValue3);
        }
        final Function2 onReclickGood = (Function2) cachedValue3;
        composerImpl.s(false);
        // Null fills the argument after onReviewDelete and the one after onReclickGood, and false
        // comes just before the composer.
        GuestReviewComponents.GuestReviewContentVariantB(reviewItemData, true, 300, likeState, onReviewEdit, onReviewDelete, null, onClickGood, onReclickGood, null, false, composerImpl, 115040696, 0, 1536);
    }
}
