/*
 * Turns the pagination state of a user's reviews into the view state shown on screen. Before a
 * page has loaded, it returns the view model's existing reviewsState. Once a page has loaded, it
 * drops hidden reviews, keeps only media with the first status, reports any page error and builds
 * a new UserReviewsViewState.
 */
package app.review.ui

import review.responses.ReviewItemData
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationState

private class FilterPagesLambda(
    private val loadParams: UserProfileViewState,
    private val excludedIds: Set<String>,
    private val paginationState: PaginationState<out Any?, String?, TravelError>,
    private val viewModel: UserProfileViewModel,
) {
    operator fun invoke(): Any = when (paginationState) {
        PaginationState.Initial, PaginationState.Loading -> viewModel.reviewsState
        is PaginationState.Loaded<*, *> -> {
            val page = paginationState
            val data = page.data
            val pageError = page.error
            val kept = ArrayList<ReviewItemData>()

            // Anonymous reviews of other users and excluded ids are left out.
            for (element in data) {
                val review = element as ReviewItemData
                // Because && binds tighter than ||, an anonymous self review is kept unless its id
                // is excluded.
                if (!review.isSelfReview && review.isAnonymous || review.id in excludedIds) {
                    continue
                }

                kept.add(review)
            }

            val filtered = ArrayList<ReviewItemData>(kept.size)

            for (review in kept) {
                val media = review.media
                // Only media whose status is the first one stays.
                val value = media?.filter { m ->
                    when (m.status.ordinal) {
                        // Statuses with ordinals 1 to 3 are dropped, and an ordinal above 3 throws
                        // NoWhenBranchMatchedException.
                        1, 2, 3 -> false
                        0 -> true
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                val copy = review.copy(media = value)
                filtered.add(copy)
            }

            // isFailed still records the error even when the withdrawn flag suppresses showError.
            if (pageError != null && !loadParams.isWithdrawn) {
                viewModel.showError(pageError)
            }

            UserReviewsViewState(reviews = filtered, isFailed = pageError != null)
        }
    }
}
