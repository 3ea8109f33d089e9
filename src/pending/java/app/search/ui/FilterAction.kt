/*
 * Packs two click actions into one function object whose untyped fields are cast back on each
 * invoke according to kind. Kind 0 submits the selected filters through FiltersViewModel and then
 * calls the result callback with FiltersConfigArg. Any other kind navigates to the provider detail
 * screen for the ProviderHistory's providerId, with the given tabs and the id flag.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.navigation.Navigator
import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import app.provider.destinations.ProviderDetailScreenDestination
import app.search.result.FiltersConfigArg
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import kotlinx.coroutines.launch

internal class FilterAction(
    private val kind: Int,
    private val instance: Any?,
    private val fn: Any?,
    private val state1: Any?,
    private val state2: Any?,
    private val id: Boolean,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val navigateResult = fn as (FiltersConfigArg) -> Unit
                val isProcessingFilter = state1 as MutableState<Boolean>
                val selectedFilters = state2 as State<List<Any?>>

                // Ignore repeated taps while a filter update is running
                if (isProcessingFilter.value) return

                // The guard is set before the launch and cleared right after navigation, both
                // inside this call, so it is not held while the launched coroutine runs.
                isProcessingFilter.value = true
                val generics = selectedFilters.value
                val vm = instance as FiltersViewModel
                vm.viewModelScope.launch {
                    vm.setFilterListClick(generics)
                }.invokeOnCompletion {
                    // Runs when the job finishes, whether it completes normally, fails or is
                    // cancelled, so pendingUrlList takes id only after setFilterListClick has
                    // ended.
                    vm.pendingUrlList = id
                }
                navigateResult(FiltersConfigArg)
                isProcessingFilter.value = false
            }
            else -> {
                val navigator = instance as Navigator
                val providerHistory = fn as ProviderHistory
                val tab = state1 as ProviderDetailTab
                val roomPlanTab = state2 as RoomPlanTab

                navigator.navigate(
                    ProviderDetailScreenDestination(
                        providerHistory.providerId,
                        tab,
                        roomPlanTab,
                        id,
                    )
                )
            }
        }
    }
}
