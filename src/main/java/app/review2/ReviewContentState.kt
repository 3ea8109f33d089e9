package app.review2

import jp.co.valvilio.travel.andro.common.error.TravelError
import review.responses.ReviewItemData

/**
 * The accommodation's review list on its reviews tab (written from its callers, ProviderReviewScreen
 * and the compiled list content): loading before the first page, then the reviews loaded so far
 * with the error of the latest page load, if it failed.
 */
sealed interface ReviewContentState

/** No page loaded yet. */
data object ReviewContentEmpty : ReviewContentState

data class LoadedState(val reviews: List<ReviewItemData>, val error: TravelError?) : ReviewContentState
