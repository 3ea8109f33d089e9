/*
 * Coroutine body launched by UpdateNicknameViewModel.updateNickname. It moves updateStatus to
 * UpdatingState before the call, then to SuccessState or ErrorState once the use case returns.
 */
package app.nickname

import app.result.ApiResults as ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Marks the update as running, sends the new nickname with the current one and publishes the outcome.
class UpdateNicknameLambda(
    private val viewModel: UpdateNicknameViewModel,
    private val nickname: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updateStatus = viewModel.updateStatus
        updateStatus.value = UpdatingState
        val updateNicknameUseCase = viewModel.updateNicknameUseCase
        // first() on a StateFlow returns its current value at once, so this is "" if the profile
        // has not loaded or failed.
        val currentNickname = viewModel.nickname.first()
        val result = updateNicknameUseCase(nickname, currentNickname)
        val newStatus = when (result) {
            is ApiResult.Success -> SuccessState(nickname)
            is ApiResult.Failure -> ErrorState(result.error.code)
        }
        updateStatus.value = newStatus
    }
}
