package app.data

import app.search.flow2.ProviderSearchSource
import kotlinx.coroutines.flow.update
import provider.data.ItemListState
import provider.data.Local
import provider.data.ProviderHistory

/**
 * Keeps a provider just seen at the top of this device's provider history (an older entry of the
 * same provider is dropped), then refreshes the history readers.
 */
class SaveProviderHistoryUseCase(
    private val providerRepository: ItemListState,
    private val getProviderHistoryUseCase: ProviderSearchSource,
) {
    suspend fun save(providerHistory: ProviderHistory) {
        val entry = Local(providerHistory)
        providerRepository.items.update { listOf(entry) + ItemListState.filterDifferent(it as List<*>, entry) }
        getProviderHistoryUseCase.triggerRefresh()
    }

    suspend operator fun invoke(providerHistory: ProviderHistory) = save(providerHistory)
}
