/*
 * Resets a scrollable area to its top once, when a pending flag is true, by scrolling back by the
 * current offset and then clearing the flag.
 */
package app.reservation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class FlagResetCoroutine(
    private val scrollState: ScrollState,
    private val pendingFlag: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pendingFlag.value == true) {
            // Scroll back to the top before clearing the flag
            scrollState.scrollBy((0 - scrollState.value).toFloat())
            // This line is not reached if the scroll is cancelled, so the flag then stays true.
            pendingFlag.value = false
        }
    }
}
