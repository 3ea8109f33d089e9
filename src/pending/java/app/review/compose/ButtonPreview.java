/*
 * Composable body that remembers two BookmarkItem callbacks, with selectors 7 and 8, and hands
 * both to ReviewComposables.previewReviewerSample. The first comes from rememberedValue and the
 * second from HashUtils.cachedValue. Either one is created and stored only when the value read is
 * the n_2.a marker, so one object per slot survives recomposition.
 */
package app.review.compose;

import app.review.models.AgeGroup;
import app.review.options.AgeGroupCompanion;
import app.review.models.AmenityOption;
import app.review.options.AmenityOptionCompanion;
import app.review.models.Gender2;
import app.review.options.Gender2Companion;
import app.util.HashUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonPreview implements Function2 {
    public static final ButtonPreview instance = new ButtonPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when (changed & 0xB) == 2 and the composer is skipping. For
        // example, changed = 6 gives 2 and may skip, while changed = 1 gives 1 and always runs.
        if ((changed & 0xB) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        AmenityOptionCompanion amenityOptionCompanion = AmenityOption.Companion;
        AgeGroupCompanion ageGroupCompanion = AgeGroup.Companion;
        Gender2Companion gender2Companion = Gender2.Companion;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1555248570);
        Object rememberedValue = composerImpl.rememberedValue();
        androidx.compose.runtime.o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        if (rememberedValue == emptyMarker) {
            rememberedValue = new BookmarkItem(7);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        final Function0 function0 = (Function0) rememberedValue;
        Object cachedValue = HashUtils.cachedValue(1555249626, composerImpl, false);
        // This is compared with the same marker object read for the first callback, so both slots
        // follow one empty-check rule.
        if (cachedValue == emptyMarker) {
            cachedValue = new BookmarkItem(8);
            composerImpl.updateRememberedValue(cachedValue);
        }
        final Function0 function02 = (Function0) cachedValue;
        composerImpl.s(false);
        // The callbacks are passed in the order they were read, with BookmarkItem(7) first and
        // BookmarkItem(8) second.
        ReviewComposables.previewReviewerSample(function0, function02, composerImpl);
    }
}
