/*
 * Suspend lambda that deletes one history item through the view model's delete use case. On a
 * Failure result it publishes the error on errorChannel; on success the channel is left as it was.
 */
package app.setting.review

import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope
import provider.data.ProviderHistoryItem
import app.result.ApiResults

class ExecuteUseCaseLambda(
    val viewModel: ProviderHistoryViewModel, val request: ProviderHistoryItem
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.deleteProviderHistoryUseCase.deleteHistory(request)
        if (result is ApiResults.Failure) {
            viewModel.errorChannel.value = result.error as TravelError
        }
    }
}
