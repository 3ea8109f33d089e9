/*
 * Builds a coroutine block that saves a provider history entry through the view model's
 * repository.
 */
package app.search.filter

import kotlinx.coroutines.CoroutineScope
import provider.data.ProviderHistory

/**
 * Nothing is saved until the returned block runs in a scope.
 */
internal fun saveProviderHistoryLambda(viewModel: SearchFilterViewModel, history: ProviderHistory): suspend CoroutineScope.() -> Unit = {
    viewModel.providerHistoryRepository.save(history)
}
