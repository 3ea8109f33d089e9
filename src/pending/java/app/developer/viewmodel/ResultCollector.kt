/*
 * Receives each DeveloperOptionsUiState and takes no action for either ShowConfirmationDialogState
 * or DeveloperOptionsIdle.
 */
package app.developer.viewmodel

import app.remoteconfig.DeveloperOptionsIdle
import app.remoteconfig.DeveloperOptionsUiState
import app.remoteconfig.ShowConfirmationDialogState
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector() : FlowCollector<DeveloperOptionsUiState> {
    override suspend fun emit(value: DeveloperOptionsUiState) {
        // This when is returned as a value, so it compiles only while these two branches cover
        // every possible state.
        return when (value) {
            is ShowConfirmationDialogState -> Unit
            DeveloperOptionsIdle -> Unit
        }
    }
}
