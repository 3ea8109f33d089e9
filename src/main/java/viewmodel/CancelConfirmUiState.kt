package viewmodel

import app.reservation.data.Booking3
import app.reservation2.CancelFormatData
import jp.co.valvilio.travel.andro.common.error.TravelError

/** Declared nowhere in the tree; written from CancelConfirmScreen: the booking's load for the cancel confirm screen. */
sealed interface CancelConfirmUiState {
    data object Loading : CancelConfirmUiState
    data class Success(val bookingInfo: Booking3?, val formatData: CancelFormatData?) : CancelConfirmUiState
    data class Error(val error: TravelError) : CancelConfirmUiState
}
