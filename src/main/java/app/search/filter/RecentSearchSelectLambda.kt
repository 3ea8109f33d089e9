/*
 * Single-argument selection callback whose index, fixed at construction, picks the work to do.
 * Index 0 reloads a recent search, and any other index calls erroneousLogout on a provider history
 * item. Both paths reset navigation state first, then launch the work in the view model's scope.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import provider.data.ProviderHistoryItem

internal class RecentSearchSelectLambda(
    private val resetNavState: () -> Unit,
    private val viewModel: SearchViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        // Index 0 expects a RecentSearchType; any other index expects a ProviderHistoryItem.
        when (index) {
            0 -> {
                // An argument of the wrong type throws ClassCastException here, before navigation
                // state is reset.
                val item = p0 as RecentSearchType
                resetNavState()
                // The callback returns at once, and the launched work is cancelled if the view
                // model is cleared.
                viewModel.viewModelScope.launch {
                    reloadRecentSearch(viewModel, item)
                }
            }

            else -> {
                val item = p0 as ProviderHistoryItem
                resetNavState()
                viewModel.viewModelScope.launch {
                    viewModel.erroneousLogout(item)
                }
            }
        }
    }
}
