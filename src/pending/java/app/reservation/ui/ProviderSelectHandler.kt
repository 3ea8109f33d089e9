/*
 * Single callback type whose kind decides how a selection on the reservation detail screen is
 * handled. Kind 0 ignores the value and sends Unit to eventFlow.b. Other kinds read the value as a
 * provider id, log a bookmark event with true or false, then launch ReservationDetailFetcher or
 * FetchPdfResultLambda in viewModelScope.
 */
package app.reservation.ui

import androidx.lifecycle.viewModelScope
import app.reservation2.FetchPdfResultLambda
import app.reservation2.ReservationDetailFetcher
import app.reservation2.ReservationDetailViewModel4
import kotlinx.coroutines.launch

class ProviderSelectHandler(
    val viewModel: ReservationDetailViewModel4,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> viewModel.eventFlow.b(Unit)
            1 -> {
                // A value that is not a String throws ClassCastException here.
                val providerId = value as String
                ReservationDetailViewModel4.logBookmarkEvent(providerId, true)
                viewModel.viewModelScope.launch(block = ReservationDetailFetcher(viewModel, providerId, null))
            }
            else -> {
                val providerId = value as String
                ReservationDetailViewModel4.logBookmarkEvent(providerId, false)
                viewModel.viewModelScope.launch(block = FetchPdfResultLambda(viewModel, providerId, null))
            }
        }
    }
}
