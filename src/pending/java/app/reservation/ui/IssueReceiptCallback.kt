/*
 * Acts as a three-argument callback. On confirmation it passes the booking's reservation number,
 * the receiver name and the flag to issueReceipt. Otherwise it only sets the page state to
 * ISSUE_RECEIPT.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import app.reservation.data.Booking3
import app.reservation2.MyPageViewModel

internal class IssueReceiptCallback(
    private val receiptIssuer: MyPageViewModel,
    private val reservation: Booking3,
    private val pageState: MutableState<ReceiptPage>,
) : (Boolean, String, Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean, receiverName: String, issueFlag: Boolean) {
        if (isConfirmed) {
            val reservationNumber = reservation.reservationNumber
            receiptIssuer.issueReceipt(reservationNumber, receiverName, issueFlag)
        } else {
            // pageState is left unchanged on the confirmed path.
            pageState.value = ReceiptPage.ISSUE_RECEIPT
        }
    }
}
