/*
 * Maps the current receipt-issuing state onto the shared receiptStatus and loadingFlag. A loaded
 * state saves the receipt PDF before marking the status as a receipt. An error shows a snackbar
 * first and then updates state. The idle state changes nothing.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.reservation.data.IssueReceiptState
import kotlinx.coroutines.CoroutineScope

class IssueReceiptCoroutine(
    private val context: Context,
    private val viewModel: SnackbarHostState,
    private val reservationId: String,
    private val isRetry: Boolean,
    private val receiptState: State<IssueReceiptState<*>>,
    private val receiptStatus: MutableState<ReceiptStatus>,
    private val loadingFlag: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(thisIssueReceiptCoroutine: CoroutineScope) {
        with(thisIssueReceiptCoroutine) {
            when (receiptState.value) {
                is IssueReceiptState.IssueReceiptLoading ->
                    receiptStatus.value = ReceiptStatus.DOWNLOAD_LOADING

                is IssueReceiptState.Loaded<*> -> {
                    // The Loaded payload is read as a String url through an unchecked cast, and
                    // its generic type is not checked at runtime.
                    @Suppress("UNCHECKED_CAST")
                    val url = (receiptState.value as IssueReceiptState.Loaded<String>).url
                    context.saveReceiptPdf(pdfUrl = url)
                    receiptStatus.value = ReceiptStatus.RECEIPT
                }

                is IssueReceiptState.ErrorState -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so the
                    // state changes below happen only afterwards. On retry only loadingFlag is
                    // cleared and receiptStatus is kept.
                    viewModel.showSnackbar(reservationId)
                    if (isRetry) loadingFlag.value = false
                    else receiptStatus.value = ReceiptStatus.ISSUE_RECEIPT
                }

                IssueReceiptState.IssueReceiptIdle -> Unit
            }
        }
    }
}
