/*
 * Fetches a booking's detail through the view model's repository and reports the outcome on
 * bookmarkEvents: Success carrying the booking id, or Failed carrying the TravelError, each
 * wrapped as a single event.
 */
package app.reservation2

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.toSingleEvent
import app.result.ApiResults

class ReservationDetailFetcher(
    private val viewModel: ReservationDetailViewModel4,
    private val bookingId: String,
) {
    suspend fun fetch() {
        val result = viewModel.addBookmarkUseCase.repository.fetchDetail(bookingId, null)
        val event = when (result) {
            is ApiResults.Success -> Success(bookingId.toSingleEvent())
            is ApiResults.Failure -> Failed((result.data as TravelError).toSingleEvent())
        }
        viewModel.bookmarkEvents.emit(event)
    }
}
