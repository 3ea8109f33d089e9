/*
 * Supplies one lazy list item that shows the performance helper toggle row from two states and a
 * view model, then a divider.
 */
package app.ui.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.preview.devops.PerformanceHelperDevOps
import app.remoteconfig.DeveloperOptionsViewModel

class LazyItemContent(
    val isEnabled: State<Boolean>,
    val isVisible: State<Boolean>,
    val store: DeveloperOptionsViewModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(apiListItem: LazyItemScope, composer: Composer, contentSlotIndex: Int) {
        val enabled = this.isEnabled.value
        val visible = this.isVisible.value
        val viewModel = this.store
        // Both callbacks wrap the same view model and differ only in their index, 0 for the toggle
        // and 1 for visibility.
        PerformanceHelperDevOps(
            enabled = enabled,
            onToggle = CancelledBookingStatus(viewModel, 0),
            visible = visible,
            onToggleVisibility = CancelledBookingStatus(viewModel, 1)
        )
        DeveloperOptionsComposables.defaultDeveloperOptionsDivider()
    }
}
