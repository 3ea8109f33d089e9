/*
 * Suspending block that looks up the review whose id string equals reviewId and, on a match,
 * launches a ScrollToItemSuspend in the stored coroutineScope.
 */
package app.review.ui2

import F.S_2
import app.review.data.ProviderReviewList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToReviewSuspend(
    private val reviewList: ProviderReviewList,
    private val coroutineScope: CoroutineScope,
    private val reviewId: String,
    private val listState: S_2,
    private val offset: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Position of the review whose id equals reviewId, -1 when there is none
        val index = reviewList.reviews.indexOfFirst {
            reviewId.isNotEmpty() && it.id.toString() == reviewId
        }
        // An empty reviewId matches nothing, so no scroll starts; a match at position 4 with
        // offset 2 targets 6.
        if (index != -1) {
            coroutineScope.launch(block = ScrollToItemSuspend(listState, index, offset))
        }
    }
}
