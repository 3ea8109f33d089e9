package app.booking.overview

import app.booking.state.BookingOverviewUiState
import app.booking.state.CheckInTimeUiState
import app.booking.state.RemarkUiState
import app.booking.state.RoomingUiState
import app.pet.ui.BookingStepTwoState
import app.pet.ui.PageState
import booking.steptwo.data.AccommodationContentNavArgs

class SearchResultCombiner(
) {
    /**
     * Maps each argument onto its matching field of BookingStepTwoState. The names differ from the
     * fields, so branchingSpec becomes accommodationContent and uiState becomes remarkUiState.
     */
    suspend operator fun invoke(
        uiState: RemarkUiState,
        filterState: CheckInTimeUiState,
        paramsState: BookingOverviewUiState,
        roomingState: RoomingUiState,
        detailState: PageState,
        branchingSpec: AccommodationContentNavArgs,
    ): BookingStepTwoState = BookingStepTwoState(
        pageState = detailState,
        checkInTimeUiState = filterState,
        bookingOverViewState = paramsState,
        roomingUiState = roomingState,
        remarkUiState = uiState,
        accommodationContent = branchingSpec,
    )
}
