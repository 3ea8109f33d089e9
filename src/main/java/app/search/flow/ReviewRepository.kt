package app.search.flow

import app.auth.session2.UserRepositoryRef
import app.review.edit.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The review repository (binding 62): the application scope, the review ApiClient and the user.
 * Written from the component's call; its observeReviews is called only by files still pending
 * (app.search.filter.SearchFlowLambda) and joins with them. The unposted reviews are asked for by their readers (the
 * home's list and sheet, My page's stays, through GetUnpostedReviewUseCase), again on each refresh.
 */
class ReviewRepository(
    val applicationScope: CoroutineScope,
    val apiClient: ApiClient,
    val getUserInfoUseCase: UserRepositoryRef,
) {
    /** Counts the refreshes asked for; the unposted-review lists ask the server again on each. */
    val unpostedReviewsRefreshes = MutableStateFlow(0)

    /** The code's ReviewUnpostedRepository.refreshUnpostedReviews (a review was posted): the lists ask again. */
    fun refreshUnpostedReviews() = unpostedReviewsRefreshes.update { it + 1 }
}
