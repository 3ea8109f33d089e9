package app.provider

import androidx.lifecycle.viewModelScope
import app.rpc.args.ProviderDetailResultArgs
import app.navigator.ResultNavigator
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.launch

class FilterResetAction(
    private val viewModel: ProviderDetailViewModel,
    private val resultNavigator: ResultNavigator,
    private val isDatedSearch: Boolean,
    // Also empties the yado news selection before reloading.
    private val clearYadoNewsSelection: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Whether the search has dates decides which hotel list page type has its filter
        // inheritance reset.
        val parentFilterType =
            if (isDatedSearch) {
                FilterPageType.HOTEL_LIST_DATED
            } else {
                FilterPageType.HOTEL_LIST_UNDATED
            }
        viewModel
            .resetFiltersInheritanceUseCase
            .filtersRepository
            .resetInheritance(parentFilterType)
        // The selection is cleared before sendInitialLoadEvent, so the reload never sees the old
        // selection.
        if (clearYadoNewsSelection) {
            viewModel.yadoNewsFilterRepository.yadoNewsIdStore.setSelection(emptySet())
        }
        viewModel.sendInitialLoadEvent()

        // Clearing the cache runs in the background, and navigating back doesn't wait for it.
        viewModel.viewModelScope.launch {
            viewModel.roomAvailabilityCacheRepository.clearCache()
        }
        resultNavigator.navigateBack(ProviderDetailResultArgs)
    }
}
