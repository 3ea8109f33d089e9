/*
 * Asks ReservationDetailViewModel to refresh by emitting the booking info string and cancel
 * target, wrapped in ReservationCancelParams, into its refreshRequests.
 */
package app.reservation2

import app.reservation.data.BookingTarget
import kotlinx.coroutines.CoroutineScope

class LoadingStateEmitter(
    val viewModel: ReservationDetailViewModel,
    val bookingInfo: String,
    val cancelData: BookingTarget
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.refreshRequests.emit(
            ReservationCancelParams(
                bookingInfo,
                cancelData
            )
        )
    }
}
