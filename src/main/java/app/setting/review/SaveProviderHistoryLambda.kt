/*
 * Suspend lambda that hands its stored ProviderHistory request to saveProviderHistoryUseCase.save
 * on the given view model.
 */
package app.setting.review

import kotlinx.coroutines.CoroutineScope
import provider.data.ProviderHistory

class SaveProviderHistoryLambda(
    val viewModel: ProviderHistoryViewModel, val request: ProviderHistory
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveProviderHistoryUseCase.save(request)
    }
}
