/*
 * Calls execute on the view model's removeBookmarkUseCase with the url and null, then turns the
 * result into one event: Success gives BookmarkActionAdded holding the url, and Failure gives
 * Failed2 holding the error. The event is emitted on bookmarkEvents.
 */
package app.reservation2

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.toSingleEvent
import app.result.ApiResults
import app.result.ApiResults.Failure
import app.result.ApiResults.Success

class FetchPdfResultLambda(
    private val viewModel: ReservationDetailViewModel4,
    private val url: String,
) : suspend (we.E_2) -> Unit {
  override suspend fun invoke(scope: we.E_2) {
    val result: ApiResults<Unit, TravelError> = viewModel.removeBookmarkUseCase.execute(url, null)
    val event = when (result) {
      is Success -> BookmarkActionAdded(toSingleEvent(url))
      is Failure -> Failed2(toSingleEvent(result.error))
    }

    viewModel.bookmarkEvents.emit(event)
  }
}
