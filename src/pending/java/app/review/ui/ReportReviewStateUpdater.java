/*
 * Callback that turns one ReviewItemData into a ReportReviewUiState and stores it in the holder
 * given at construction. The canSubmit flag is fixed when the object is made.
 */
package app.review.ui;

import java.util.Collection;

import app.review.media.ReviewStatus;
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState;
import review.responses.ReviewItemData;

import kotlin.jvm.functions.Function0;

public final class ReportReviewStateUpdater implements Function0 {
    public final ReviewItemData reviewState;
    public final boolean canSubmit;
    public final androidx.compose.runtime.l0_2 uiStateHolder;

    public ReportReviewStateUpdater(ReviewItemData reviewState, boolean canSubmit,
            androidx.compose.runtime.l0_2 uiStateHolder) {
        this.reviewState = reviewState;
        this.canSubmit = canSubmit;
        this.uiStateHolder = uiStateHolder;
    }

    @Override
    public Object invoke() {
        ReviewItemData reviewState = this.reviewState;
        String reviewId = reviewState.id;
        // This dereferences author, so a null author throws NullPointerException before the holder
        // is touched.
        String authorName = reviewState.author.getUserId();
        Collection replies = reviewState.replies;
        // A null replies collection and an empty one both give hasReplies false, while a single
        // reply gives true.
        boolean hasReplies = !(replies == null || replies.isEmpty());
        boolean canSubmit = this.canSubmit;
        ReviewStatus status = reviewState.status;
        boolean isSelfReview = reviewState.isSelfReview;
        ReportReviewUiState uiState = new ReportReviewUiState(true, reviewId, authorName, status,
                isSelfReview, hasReplies, canSubmit);
        // setValue runs only after every field has been read, so any failing read leaves the
        // holder's previous value in place.
        this.uiStateHolder.setValue(uiState);
        return kotlin.Unit.INSTANCE;
    }
}
