/*
 * Sends one untyped callback value to the hotel list view model and picks the handler by the
 * integer action code fixed at construction. The value is cast to the type that code expects, so a
 * value of the wrong type throws ClassCastException. Suspending handlers are launched in the view
 * model scope and are not awaited. The call returns Unit for every code except 7.
 */
package app.provider

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import app.model.ProviderViewState
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.provider.data.Provider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Forwards one hotel list callback, selected by [action], to the view model.
 */
class ProviderEventHandler(
    private val viewModel: HotelListViewModel,
    private val action: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (action) {
            // Some codes share a handler: 0 and 9, 2 and 8, and 4 and 11.
            0, 9 -> {
                viewModel.updateProviderViewState(value as ProviderViewState)
            }

            1 -> {
                val state = value as ProviderListState
                // The new list state replaces the old one outright, whatever the old value was.
                viewModel.providerListState.update { state }
            }

            2, 8 -> {
                val provider = value as Provider
                viewModel.viewModelScope.launch { viewModel.handleProviderClick(provider) }
            }

            3 -> {
                val isEnabled = value as Boolean
                viewModel.viewModelScope.launch { viewModel.applyToggle(isEnabled) }
            }

            4, 11 -> {
                val hotelNo = value as Long
                viewModel.viewModelScope.launch { viewModel.addFavorite(hotelNo) }
            }

            6 -> {
                val sortType = value as SortOrderBasis
                viewModel.viewModelScope.launch { viewModel.changeSortOrder(sortType) }
            }

            7 -> {
                // Code 7 expects a DisposableEffectScope and returns the result of onDispose, so
                // onScreenDisposed runs when the effect leaves composition.
                return with(value as DisposableEffectScope) {
                    onDispose { viewModel.onScreenDisposed() }
                }
            }

            10 -> {
                viewModel.onEvent(value as ProviderListEvent)
            }

            else -> {
                val hotelNo = value as Long
                viewModel.viewModelScope.launch { viewModel.removeFavorite(hotelNo) }
            }
        }
        return Unit
    }
}
