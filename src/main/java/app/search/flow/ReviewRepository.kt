package app.search.flow

import app.auth.session2.UserRepositoryRef
import app.review.edit.ApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * The review repository (binding 62): the application scope, the review ApiClient and the user.
 * Written from the component's call; its observeReviews is called only by files still pending
 * (app.search.filter.SearchFlowLambda) and joins with them.
 */
class ReviewRepository(
    val applicationScope: CoroutineScope,
    val apiClient: ApiClient,
    val getUserInfoUseCase: UserRepositoryRef,
)
