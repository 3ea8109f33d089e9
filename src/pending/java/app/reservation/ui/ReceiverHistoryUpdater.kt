package app.reservation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.reservation.data.ReceiptReceiverHistoryState

internal fun receiverHistoryUpdater(
    newReceiver: String,
    loadedHistory: State<ReceiptReceiverHistoryState<List<String>?>>,
    receiverHistory: MutableState<List<String>?>,
) {
    // ErrorResult keeps only the new receiver, while NoHistory and Idle clear the history to an
    // empty list.
    when (loadedHistory.value) {
        is ReceiptReceiverHistoryState.Loaded -> {
            val existingHistory = (loadedHistory.value as ReceiptReceiverHistoryState.Loaded<List<String>?>).receiverHistory
            // A null or empty history becomes a one-item list unless newReceiver is empty;
            // otherwise the receiver is put first only if non-empty and not yet listed, so
            // duplicates are never added.
            val updatedHistory = if (existingHistory.isNullOrEmpty()) {
                if (newReceiver.isNotEmpty()) listOf(newReceiver) else existingHistory
            } else if (newReceiver !in existingHistory && newReceiver.isNotEmpty()) {
                existingHistory.toMutableList().apply { add(0, newReceiver) }
            } else {
                existingHistory
            }
            receiverHistory.value = updatedHistory
        }
        is ReceiptReceiverHistoryState.ErrorResult -> receiverHistory.value = listOf(newReceiver)
        is ReceiptReceiverHistoryState.NoHistory,
        ReceiptReceiverHistoryState.Idle,
        -> receiverHistory.value = emptyList()
    }
}
