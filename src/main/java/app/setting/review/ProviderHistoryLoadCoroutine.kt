/*
 * Runs syncHistory on the clear use case; success does nothing, and a failure's error goes into
 * errorChannel for the screen to observe.
 */
package app.setting.review

import app.result.ApiResults as ApiResult

@Suppress("kotlin:S108")
suspend fun ProviderHistoryLoadCoroutine(viewModel: ProviderHistoryViewModel) {
    val result = viewModel.clearProviderHistoryUseCase.syncHistory()
    when (result) {
        is ApiResult.Success -> {
        }

        is ApiResult.Failure -> {
            viewModel.errorChannel.value = result.error
        }
    }
}
