/*
 * Suspend lambda that resets the view model's errorChannel to null, clearing the current error.
 */
package app.setting.review

import kotlinx.coroutines.CoroutineScope

class ClearErrorLambda(val viewModel: ProviderHistoryViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorChannel.value = null
    }
}
