/*
 * A suspending lambda that clears the view model's lazy loader, reloads providers, and then
 * launches ProviderEventEmitter2 in the view model scope.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReloadAfterClearLambda(
    private val viewModel: HotelListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.lazyLoader.clear()
        viewModel.reloadProviders()
        // The emitter is launched and not awaited, so invoke returns without waiting for it.
        viewModel.viewModelScope.launch(block = ProviderEventEmitter2(viewModel))
    }
}
