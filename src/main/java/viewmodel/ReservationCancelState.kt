package viewmodel

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Declared nowhere in the tree; written from CancelConfirmScreen and CancelFeeMapper: the cancel request's state.
 * Failure is the server's refusal (reason: its error id, message: its text); Error is a failed call.
 */
sealed interface ReservationCancelState {
    data object Idle : ReservationCancelState
    data object Loading : ReservationCancelState
    data object Success : ReservationCancelState
    data class Failure(val reason: String?, val message: String?) : ReservationCancelState
    data class Error(val error: TravelError) : ReservationCancelState
}
