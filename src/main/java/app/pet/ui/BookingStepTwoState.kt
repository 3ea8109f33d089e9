package app.pet.ui

import app.booking.state.BookingOverviewUiState
import app.booking.state.CheckInTimeUiState
import app.booking.state.RemarkUiState
import app.booking.state.RoomingUiState
import app.viewmodel2.SerialDecoder
import booking.steptwo.data.AccommodationContentNavArgs

/**
 * @param pageState the current [PageState] of the screen
 */
data class BookingStepTwoState(
    val pageState: PageState = InitialPageState,
    val checkInTimeUiState: CheckInTimeUiState = CheckInTimeUiState(),
    val bookingOverViewState: BookingOverviewUiState = BookingOverviewUiState(),
    val remarkUiState: RemarkUiState = RemarkUiState(),
    val roomingUiState: RoomingUiState = RoomingUiState(),
    val accommodationContent: AccommodationContentNavArgs = AccommodationContentNavArgs.EMPTY,
) : SerialDecoder
