/*
 * Copies a history load error into the view model's errorChannel. Idle states and finished states
 * without an error return early, a finished state's error is published, and any other state
 * throws.
 */
package app.setting.review

import provider.data.FinishedState
import provider.data.HistoryIdleState
import provider.data.HistoryState

class HistoryResultHandler(val viewModel: ProviderHistoryViewModel) :
    suspend (HistoryState) -> Unit {

    override suspend fun invoke(state: HistoryState) {
        val travelError =
            when (state) {
                HistoryIdleState -> {
                    return
                }

                is FinishedState -> state.error ?: return
                else -> throw NoWhenBranchMatchedException()
            }
        viewModel.errorChannel.value = travelError
    }
}
