package app.review.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import review.responses.ReviewItemData

/**
 * The review sheet's role of the merged RecentSearchHandler (its mode 0; mode 1 is built as
 * jp.co.valvilio.travel.andro.home.ui.RecentSearchHandler): the review list's content, which adds the one review
 * as a single item drawn by ReviewItemContent.
 */
class RecentSearchHandler(
    private val likeInfo: Pair<Boolean, Int>,
    private val reviewItem: ReviewItemData,
    private val toMyReviewPage: () -> Unit,
    private val reviewType: ReviewType,
    private val onDotClick: () -> Unit,
    private val toProviderPage: () -> Unit,
    private val onLikeClick: () -> Unit,
    private val onPlanInfoClick: OnPlanInfoClick,
    private val onRoomInfoClick: OnRoomInfoClick,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val itemContent = ReviewItemContent(
            likeInfo, reviewItem, toMyReviewPage, reviewType, onDotClick, toProviderPage, onLikeClick,
            onPlanInfoClick, onRoomInfoClick,
        )
        // The review is added as a single list item
        scope.item { itemContent(this, currentComposer, 0) }
    }
}
