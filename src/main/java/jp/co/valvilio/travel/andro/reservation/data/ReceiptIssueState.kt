package jp.co.valvilio.travel.andro.reservation.data

import app.reservation.data.IssueReceiptInfo
import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Declared nowhere in the tree; written from the reservation list screen, which closes the receipt
 * sheet on Issued and reports Failed (MyPageViewModel.receiptIssueFlow).
 */
sealed interface ReceiptIssueState {
    /** No receipt asked for, or the request is under way. */
    data object Idle : ReceiptIssueState

    /** The receipt was issued; receipt carries the PDF (Base64). */
    data class Issued(val receipt: IssueReceiptInfo) : ReceiptIssueState

    /** The request failed. */
    data class Failed(val error: TravelError) : ReceiptIssueState
}
