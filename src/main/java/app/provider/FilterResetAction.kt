/*
 * Resets the hotel list's inherited filters, optionally empties the yado news tag selection,
 * starts a fresh initial load and navigates back with a result. It is meant to be invoked as a
 * plain no-argument callback. The room availability cache is cleared in a coroutine on the view
 * model scope, so navigating back does not wait for that clear to finish.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import app.rpc.args.ProviderDetailResultArgs
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.launch

class FilterResetAction(
    private val viewModel: ProviderDetailViewModel,
    private val resultNavigator: ResultBackNavigator<ProviderDetailResultArgs>,
    private val isDatedSearch: Boolean,
    // Also empties the yado news selection before reloading.
    private val clearYadoNewsSelection: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The parent page type depends on isDatedSearch: true resets HOTEL_LIST_DATED, false
        // resets HOTEL_LIST_UNDATED.
        val parentFilterType =
            if (isDatedSearch) {
                FilterPageType.HOTEL_LIST_DATED
            } else {
                FilterPageType.HOTEL_LIST_UNDATED
            }
        viewModel
            .resetFiltersInheritanceUseCase
            .filterRepository
            .resetInheritance(parentFilterType)
        if (clearYadoNewsSelection) {
            viewModel.yadoNewsFilterRepository.tags.value = emptySet()
        }
        viewModel.sendInitialLoadEvent()

        viewModel.viewModelScope.launch {
            viewModel.roomAvailabilityCacheRepository.clearCache()
        }
        resultNavigator.navigateBack(ProviderDetailResultArgs.INSTANCE)
    }
}
