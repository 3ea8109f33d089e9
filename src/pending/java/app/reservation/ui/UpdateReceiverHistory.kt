package app.reservation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.reservation.data.ErrorResult
import app.reservation.data.Idle
import app.reservation.data.Loaded
import app.reservation.data.NotLoaded
import app.reservation.data.SerializableMarker

// Puts the given receiver name at the front of the loaded history unless it is already there or blank
internal suspend fun MutableState<List<String>?>.updateHistory(receiverName: String, historyState: State<SerializableMarker>) {
    val value = historyState.value
    when (value) {
        is Loaded<*> -> {
            @Suppress("UNCHECKED_CAST")
            val history: List<String>? = (historyState.value as Loaded<List<String>?>).receiverHistory
            // A null or empty history becomes a one-element list of this name, unless the name is empty.
            val updatedHistory = if (history.isNullOrEmpty()) {
                if (receiverName.length > 0) listOf(receiverName) else history
            } else {
                if (!history.contains(receiverName) && receiverName.length > 0) {
                    // Copies before inserting, so the loaded list is untouched; e.g. [A, B] with C
                    // gives [C, A, B].
                    history.toMutableList().apply {
                        add(0, receiverName)
                    }
                } else {
                    history
                }
            }
            this.value = updatedHistory
        }

        is ErrorResult -> {
            // On error the history resets to this name alone.
            this.value = listOf(receiverName)
        }

        is NotLoaded, Idle -> {
            // Before loading, the history is cleared.
            this.value = emptyList<String>()
        }
    }
}
