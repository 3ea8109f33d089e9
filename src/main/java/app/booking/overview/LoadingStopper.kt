/*
 * Clears the detail state's showModal flag, undoing LoadingStarter; other fields stay unchanged.
 */
package app.booking.overview

import kotlinx.coroutines.flow.update

class LoadingStopper(
    private val viewModel: BookingOverviewViewModel
) {
    suspend operator fun invoke() {
        viewModel.detailState.update { it.copy(showModal = false) }
    }
}
