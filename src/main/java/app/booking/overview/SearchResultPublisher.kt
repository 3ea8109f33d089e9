package app.booking.overview

import app.pet.ui.BookingStepTwoState

class SearchResultPublisher(
private val viewModel: BookingOverviewViewModel
) {
    suspend operator fun invoke(result: BookingStepTwoState) {
        // Publishes the combined state as the page's state.
        viewModel.updateState { result }
    }
}
