/*
 * Wraps downstream and, in emit, turns each incoming value into a result, using mode to choose the
 * transformation. A null result is dropped instead of being emitted. In mode 0, pagination pages
 * are split into plan and review items and become a PlanListState or ReviewListState. In mode 1,
 * the review overall is passed on depending on the selected filters. In any other mode, a tab
 * becomes a review-filter topics result. Each value is cast to the type its mode expects, so a
 * mismatched value throws ClassCastException.
 */
package app.provider

import api.ApiFailure
import api.ApiSuccess
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationState
import provider.data.ProviderDetailTab
import review.MediaStatus
import review.ReviewFilters
import app.provider.review.ProviderReviewOverall

// mode 0 maps loaded pages, 1 forwards the review overall, any other value loads review filters for the tab
public class PaginationStateMapper(
    public val downstream: ze.m_2<Any?>,
    public val viewModel: ProviderDetailViewModel,
    public val mode: Int
) : ze.m_2<Any?> {
    public override suspend fun emit(value: Any?) {
        val downstream = this.downstream
        val viewModel = this.viewModel
        when (mode) {
            0 -> {
                val state = value as PaginationState
                val mapped = when (state) {
                    // Initial and Loading both map to viewModel.emptyState. If that is null,
                    // nothing reaches downstream.
                    PaginationState.Initial, PaginationState.Loading ->
                        viewModel.emptyState
                    is PaginationState.Loaded -> {
                        // Each review is copied with isAnonymous forced to false and its media
                        // limited to ADMITTED items. Null media stays null.
                        val reviews = state.data
                            .filterIsInstance<ReviewEntryItem>()
                            .map { it.item }
                            .map { review ->
                                review.copy(isAnonymous = false, media = review.media?.filter {
                                    it.status == MediaStatus.ADMITTED
                                })
                            }
                        val plans = state.data
                            .filterIsInstance<ProviderPlanItem>()
                            .map { it.item }
                        val plansEmpty = plans.isEmpty()
                        val reviewsEmpty = reviews.isEmpty()
                        // Plans only gives PlanListState and reviews only gives ReviewListState.
                        // Both non-empty throws. Both empty falls to showNewReviewsUI. In every
                        // case state.error is carried over unchanged.
                        if (!plansEmpty && reviewsEmpty) {
                            PlanListState(plans, state.error)
                        } else if (plansEmpty && !reviewsEmpty) {
                            ReviewListState(reviews, state.error)
                        } else {
                            if (!plansEmpty) {
                                throw IllegalStateException("Both are non-empty ?")
                            }
                            if (viewModel.showNewReviewsUI) {
                                ReviewListState(emptyList(), state.error)
                            } else {
                                PlanListState(emptyList(), state.error)
                            }
                        }
                    }
                }
                if (mapped != null) {
                    downstream.emit(mapped)
                }
            }
            1 -> {
                // A null overall is never forwarded, even when no filters are selected.
                val overall = value as ProviderReviewOverall?
                val items = ze.x_2.q(viewModel.oldReviewFilterRepository.selectedFilters) as Collection<*>
                // The overall is only forwarded while no filter is selected
                val result = if (items.isEmpty() && overall != null) overall else null
                if (result != null) {
                    downstream.emit(result)
                }
            }
            else -> {
                val tab = value as ProviderDetailTab
                // Tabs other than REVIEW emit nothing. Under the old review UI, REVIEW emits an
                // empty success without calling the use case.
                val result = if (tab != ProviderDetailTab.REVIEW) {
                    null
                } else if (!viewModel.showNewReviewsUI) {
                    ApiSuccess(emptyList<Any?>())
                } else {
                    // hotelNo is passed as its string form. A success keeps only the topics of the
                    // ReviewFilters, and a failure is forwarded unchanged.
                    when (val response = viewModel.getProviderReviewFiltersUseCase.execute(viewModel.hotelNo.toString())) {
                        is ApiSuccess<*> -> ApiSuccess((response.data as ReviewFilters).topics)
                        is ApiFailure -> response
                    }
                }
                if (result != null) {
                    downstream.emit(result)
                }
            }
        }
    }
}
