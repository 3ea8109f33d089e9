/*
 * Updates the screen's receipt status and loading flag from the current receipt request state. For
 * a loaded receipt it passes the payload to saveReceiptPdf before switching status, and Idle
 * changes nothing.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.SnackbarHostState
import app.reservation.data.IssueReceiptState

internal suspend fun issueReceiptJob(
    context: Context,
    hostState: SnackbarHostState,
    failureMessage: String,
    hasReservations: Boolean,
    result: State<IssueReceiptState<String>>,
    status: MutableState<ReceiptStatus>,
    isLoading: MutableState<Boolean>,
) {
    when (result.value) {
        is IssueReceiptState.Loading -> {
            status.value = ReceiptStatus.DOWNLOAD_LOADING
        }
        is IssueReceiptState.Loaded -> {
            // The cast is needed because result.value is read through State and cannot be
            // smart-cast.
            val payload = (result.value as IssueReceiptState.Loaded<String>).receipt
            saveReceiptPdf(context, payload)
            status.value = ReceiptStatus.RECEIPT
        }
        is IssueReceiptState.Error -> {
                // showSnackbar suspends until the snackbar is dismissed or acted on, so the state
                // changes below wait for it.
                hostState.showSnackbar(failureMessage)
                if (hasReservations) {
                    isLoading.value = false
                } else {
                    status.value = ReceiptStatus.ISSUE_RECEIPT
                }
        }
        IssueReceiptState.Idle -> {}
    }
}
