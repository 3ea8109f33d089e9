/*
 * Callback that forwards its captured arguments, the composer and the two indices to
 * ProviderReviewGalleryScreenKt.renderGallery. It returns whatever that call returns, rather than
 * always returning Unit like the other composable callbacks here.
 */
package app.flows;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class ReviewScreenWrapper implements Function2 {
    public final qe.c_2 uiState;
    public final long reviewId;
    public final String title;
    public final int maxLines;
    public final Function0 onBack;
    public final Function2 bottomBar;
    public final Function6 onSubmit;
    public final Function4 onReport;
    public final m0.s_2 modifier;
    public final ReviewGalleryViewModel viewModel;
    public final int startIndex;
    public final int endIndex;

    public ReviewScreenWrapper(qe.c_2 uiState, long reviewId, String title, int maxLines, Function0 onBack, Function2 bottomBar, Function6 onSubmit, Function4 onReport, m0.s_2 modifier, ReviewGalleryViewModel viewModel, int startIndex, int endIndex) {
        this.uiState = uiState;
        this.reviewId = reviewId;
        this.title = title;
        this.maxLines = maxLines;
        this.onBack = onBack;
        this.bottomBar = bottomBar;
        this.onSubmit = onSubmit;
        this.onReport = onReport;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags argument above must be a non-null Integer: the cast rejects other types and
        // getClass() throws NullPointerException on null. Its value is not passed on.
        int startIndexLocal = startIndex;
        int endIndexLocal = endIndex;
        // startIndex and endIndex follow the composer as the last two arguments.
        return ProviderReviewGalleryScreenKt.renderGallery(uiState, reviewId, title, maxLines, onBack, bottomBar, onSubmit, onReport, modifier, viewModel, composer, startIndexLocal, endIndexLocal);
    }
}
