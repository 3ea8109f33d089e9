/*
 * Sets the detail state's showModal flag to true, leaving other fields unchanged.
 */
package app.booking.overview

import kotlinx.coroutines.flow.update

class LoadingStarter(
    private val viewModel: BookingOverviewViewModel
) {
    suspend operator fun invoke() {
        viewModel.detailState.update { it.copy(showModal = true) }
    }
}
