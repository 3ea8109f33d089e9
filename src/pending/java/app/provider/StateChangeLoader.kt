/*
 * Looks up the destination state stored for ProfileDestination. For a clear, apply or reset filter
 * action, it sends a ResetEvent to the provider detail view model.
 */
package app.provider

import androidx.compose.runtime.State
import app.profile.models.ApplyFilterAction
import app.profile.models.ClearFilterAction
import app.profile.models.DestinationState
import app.profile.models.NoDestination
import app.profile.models.ProfileDestination
import app.profile.models.ResetFilterAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StateChangeLoader(
    private val stateMap: State<Map<ProfileDestination, DestinationState>>,
    private val viewModel: ProviderDetailViewModel,
) {
    suspend fun load() {
        // A map without that key falls back to NoDestination, which does nothing. The event is
        // launched in the view model's scope, so load returns without waiting for it.
        val currentState = stateMap.value.getOrDefault(ProfileDestination, NoDestination)
        when (currentState) {
            NoDestination -> {}
            ClearFilterAction, ApplyFilterAction, ResetFilterAction -> {
                viewModel.viewModelScope.launch {
                    viewModel.onEvent(ResetEvent)
                }
            }
        }
    }
}
