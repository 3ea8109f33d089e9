package app.nickname

import app.result.ApiResults as ApiResult
import review.responses.ErrorResponse as ReviewError
import review.responses.ReviewUserProfile as ReviewerProfile
import kotlinx.coroutines.flow.FlowCollector

// Emits the profile's nickname, or "" when the profile is missing, has none or failed to load.
class NicknameResultMapper :
    suspend (FlowCollector<String>, ApiResult<ReviewerProfile, ReviewError>?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<String>,
        result: ApiResult<ReviewerProfile, ReviewError>?,
    ) {
        val nickname = when (result) {
            is ApiResult.Success -> result.value.nickname
            is ApiResult.Failure -> ""
            // null is the view model's initial value before the profile loads. The elvis turns it
            // into "" as well.
            null -> null
        } ?: ""
        collector.emit(nickname)
    }
}
