/*
 * Reacts to each new review-content state inside a suspend call. When reviews are loaded, it
 * scrolls to the review whose id equals the query, moves the report flow forward, and settles a
 * pending wait-for-list event. When the content is empty, it only clears the loading flag. Results
 * go out through callbacks rather than a return value, and resetFlag, selectedItem, loadingState
 * and uiStateHolder are caller-owned Compose state that it reads and writes. The delays suspend
 * the caller, so it must run in a coroutine, and later steps wait on earlier ones.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.review.compose.NoneAction
import app.review.compose.Renderable
import app.review.compose.ReviewLikeAction
import app.review.compose.WaitForListLoaded
import app.review2.ConfirmReviewAction
import app.review2.DismissDialog
import app.review2.ErrorDialogState
import app.review2.LoadedState
import app.review2.LoadingState
import app.review2.LoadingState2
import app.review2.ReportReviewState
import app.review2.ReportReviewSuccess
import app.review2.ReviewContentEmpty
import app.review2.ReviewContentState
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import review.responses.ReviewItemData

internal suspend fun ReportReviewEffect(
    reviewContentState: ReviewContentState,
    scope: kotlinx.coroutines.CoroutineScope,
    onMessage: (String) -> Unit,
    reportState: ReportReviewState,
    onUiEvent: (ReportReviewState) -> Unit,
    event: Renderable,
    resultMap: Map<String, Pair<Int, Boolean>>,
    onResult: (reviewId: String, isReported: Boolean) -> Unit,
    onDismiss: (Renderable) -> Unit,
    resetFlag: MutableState<Boolean>,
    query: String,
    listState: LazyListState,
    selectedItem: MutableState<ReviewItemData?>,
    loadingState: MutableState<Boolean>,
    uiStateHolder: MutableState<ReportReviewUiState>,
) {
    when (reviewContentState) {
        is LoadedState -> {
            val reviewsList: List<ReviewItemData> = reviewContentState.reviews

            // A set resetFlag skips the scroll once and is cleared, so the following call scrolls
            // again. An empty query never matches, so the index stays -1 and nothing happens. With
            // ids [r1, r2] and query "r2", the index is 1 and the list animates to item 1.
            if (resetFlag.value.not()) {
                val index: Int = reviewsList.indexOfFirst { item ->
                    if (query.isNotEmpty() && (item.id == query)) {
                        return@indexOfFirst true
                    }

                    return@indexOfFirst false
                }
                if (index != -1) {
                    // The scroll is launched on the given scope, so this function does not wait
                    // for the animation before sending onMessage("").
                    scope.launch { listState.animateScrollToItem(index) }
                    onMessage("")
                }

            } else {
                resetFlag.value = false
            }

            // Only LoadingState2 does anything here. A load error dismisses the dialog. Otherwise,
            // with an item selected, it waits 500 ms, turns loading on, waits 300 ms, and then
            // asks to confirm the review id held in uiStateHolder.
            when (reportState) {
                is LoadingState -> {}

                is ConfirmReviewAction,
                is ErrorDialogState,

                is DismissDialog,
                is ReportReviewSuccess,
                -> {}

                is LoadingState2 -> {
                    if (reviewContentState.error != null) {
                        onUiEvent(DismissDialog)
                    } else {
                        if (selectedItem.value != null) {
                            delay(500)
                            loadingState.value = true
                            delay(300)
                        }

                        onUiEvent(ConfirmReviewAction(uiStateHolder.value.reviewId))
                    }
                }
            }

            // WaitForListLoaded repeats the error check and the 500 ms wait and loading flag when
            // an item is selected, then looks up the event's review id in resultMap.
            when (event) {
                is WaitForListLoaded -> {
                    if (reviewContentState.error != null) {
                        onDismiss(NoneAction)
                    } else {
                        if (selectedItem.value != null) {
                            delay(500)
                            loadingState.value = true
                        }
                        // A missing key or a false liked flag (the pair's second: the screen's
                        // count-and-flag map) lead to onResult(id, false). Only a liked review dismisses.
                        val result = resultMap[event.reviewId]

                        if (result?.second == true) {
                            onDismiss(NoneAction)
                        } else {
                            onResult(event.reviewId, false)
                        }
                    }
                }

                is ReviewLikeAction,
                NoneAction
                -> {
                }
            }
        }

        // Empty content turns loading off and skips the scroll and both event checks.
        ReviewContentEmpty -> {
            loadingState.value = false
        }
    }
}
