/*
 * Composable body that draws GuestReviewComponents.previewLikeViewCountDefaults with a click
 * callback that is kept across recompositions, and skips the work when the composer allows it.
 */
package app.review.compose;

import app.dispatch3.CallbackLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPreview implements Function2 {
    public static final ActionPreview instance = new ActionPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed = 2, 2 & 0xB is 2, so the body may be skipped if the composer reports
        // skipping. With changed = 3 the result is 3, so the body runs.
        if ((changed & 0xB) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1650484704);
        Object rememberedValue = composerImpl.rememberedValue();
        androidx.compose.runtime.o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        // CallbackLambda(20) is built only when the slot read equals n_2.a, and is then stored, so
        // later passes reuse the same object.
        if (rememberedValue == emptyMarker) {
            rememberedValue = new CallbackLambda(20);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        final Function0 onClickImpression = (Function0) rememberedValue;
        composerImpl.s(false);
        GuestReviewComponents.previewLikeViewCountDefaults(onClickImpression, composerImpl);
    }
}
