/*
 * Serves as the body of the flow behind UpdateNicknameViewModel.reviewerProfile. Each collection
 * calls the profile loader once, emits its single ApiResult, whether success or failure, and then
 * completes.
 */
package app.nickname

import app.result.ApiResults as ApiResult
import review.responses.ErrorResponse as ReviewError
import review.responses.ReviewUserProfile as ReviewerProfile
import app.reviews.UserProfileLoader
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlowLambda(
    private val reviewerProfileUseCase: UserProfileLoader,
) : suspend (FlowCollector<ApiResult<ReviewerProfile, ReviewError>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<ReviewerProfile, ReviewError>>) {
        collector.emit(
            reviewerProfileUseCase()
        )
    }
}
