/*
 * Transform that emits a different flow depending on variant. Variant 0 ignores the incoming value
 * and builds a combined flow from view model state. Any other variant builds a flow from the
 * incoming like-event map.
 */
package app.review.ui

import app.flow.search.ChooseFlow
import app.overlay.SearchActionLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/** 受け取った値ごとに組み立てたフローを collector へ流す。 */
class CombineFlowLambda(
    private val variant: Int,
    private val viewModel: UserProfileViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(fc: FlowCollector<Any?>, it: Any?) {
        when (variant) {
            0 -> {
                val selected = viewModel.profileState
                val reviews = viewModel.paginationFlow.second
                val pagerState = viewModel.selectedReviewIds
                val transform = FilterPagesLambda(viewModel)
                // combine emits once all three flows have produced a value, and again on each
                // later change. FilterPagesLambda receives the profile state, selected review ids
                // and pagination second value in that order.
                fc.emitAll(ze.x_2.m(combine(selected, pagerState, reviews, transform)))
            }
            else -> {
                // The value must be a Map<Long, ReviewLikeEvent>; this cast is unchecked.
                @Suppress("UNCHECKED_CAST")
                val paginationState = it as Map<Long, ReviewLikeEvent>
                val pageCount = viewModel.likeEvents
                val deviceId = SearchActionLambda(viewModel, 1)
                fc.emitAll(ChooseFlow(paginationState, pageCount, deviceId))
            }
        }
    }
}
