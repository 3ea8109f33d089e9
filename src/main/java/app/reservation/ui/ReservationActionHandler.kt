/*
 * Adapts two MyPageViewModel calls into plain function types. Each handler writes a Compose
 * MutableState and then calls the view model.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import app.reservation.data.ReservationType
import app.reservation2.MyPageViewModel

class ReservationActionHandler(
    private val viewModel: MyPageViewModel,
    private val shouldDisplayReceipt: MutableState<Boolean>
) : (String, ReservationType) -> Unit {
    override fun invoke(reservationId: String, reservationType: ReservationType) {
        // This handler only ever sets the flag to true; nothing here sets it back to false.
        shouldDisplayReceipt.value = true
        viewModel.loadReservationDetail(
            detailId = reservationId,
            detailType = reservationType
        )
    }
}

class DateSelectionHandler(
    private val viewModel: MyPageViewModel,
    private val labelText: MutableState<String>
) : (PastPeriod, String) -> Unit {
    override fun invoke(date: PastPeriod, selectDateLabel: String) {
        // The label updates before the view model receives the selected period.
        labelText.value = selectDateLabel
        viewModel.selectDate(date)
    }
}
