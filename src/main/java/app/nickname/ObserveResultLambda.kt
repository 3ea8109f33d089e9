/*
 * Runs as the coroutine launched by UpdateNicknameViewModel.clearError and reads the status
 * snapshot once. Only ErrorState is replaced with EditingState; updating, editing and success
 * states stay as they are.
 */
package app.nickname

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Puts a failed update back into the editing state.
class ObserveResultLambda(
    private val viewModel: UpdateNicknameViewModel,
    private val state: State<UpdateNicknameState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (state.value) {
            is UpdatingState, is EditingState, is SuccessState -> {}
            is ErrorState -> {
                viewModel.updateStatus.value = EditingState
            }
        }
    }
}
