package app.booking.overview

import app.dispatch3.BranchingLambda
import app.pet.ui.BookingStepTwoState

class SearchResultPublisher(
private val viewModel: BookingOverviewViewModel
) {
    suspend operator fun invoke(result: BookingStepTwoState) {
        // Wraps the combined state in a BranchingLambda before handing it to setState.
        viewModel.setState(BranchingLambda(result, 17))
    }
}
