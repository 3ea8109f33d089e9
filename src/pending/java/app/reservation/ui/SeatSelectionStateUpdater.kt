/*
 * Callback that records a chosen seat into Compose MutableState holders. Each invoke copies the
 * seat, number, label, QR code info and member action from its arguments. It sets price from the
 * held seatLayout's seats rather than from any argument and marks the selection enabled.
 * Composables reading these states recompose when a written value differs.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import app.reservation.data.Members

class SeatSelectionStateUpdater(
    val seatLayout: Members,
    val selectedSeat: MutableState<app.reservation.data.Seat?>,
    val selectedNumber: MutableState<Long?>,
    val selectedLabel: MutableState<String?>,
    val price: MutableState<Any?>,
    val enabled: MutableState<Boolean>,
    val passenger: MutableState<app.reservation.data.QrCodeInfo?>,
    val ticket: MutableState<app.reservation.data.DpMemberAction?>,
) : (app.reservation.data.Seat, Long?, String?, app.reservation.data.QrCodeInfo?, app.reservation.data.DpMemberAction?) -> Unit {
    override operator fun invoke(
        seat: app.reservation.data.Seat,
        number: Long?,
        label: String?,
        qrCodeInfo: app.reservation.data.QrCodeInfo?,
        memberAction: app.reservation.data.DpMemberAction?,
    ) {
        selectedSeat.value = seat
        selectedNumber.value = number
        selectedLabel.value = label
        price.value = seatLayout.seats
        // enabled is set to true on every call and is never set back to false here.
        enabled.value = true
        passenger.value = qrCodeInfo
        ticket.value = memberAction
    }
}
