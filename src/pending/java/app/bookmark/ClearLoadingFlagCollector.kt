/*
 * Flow collector that switches the view model's selection mode off on every emission and ignores
 * the value.
 */
package app.bookmark

import kotlinx.coroutines.flow.FlowCollector

private class ClearLoadingFlagCollector(
    private val viewModel: BookmarkViewModel,
) : FlowCollector<AvailabilityContinuation?> {
    override suspend fun emit(value: AvailabilityContinuation?) {
        viewModel.selectionMode.value = false
    }
}
