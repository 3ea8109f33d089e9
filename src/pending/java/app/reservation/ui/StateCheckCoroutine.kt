/*
 * Suspend block that calls F.S_2.j(listState, 0) only when the observed state value equals 0, and
 * does nothing otherwise.
 */
package app.reservation.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class StateCheckCoroutine(
    val listState: F.S_2,
    val state: State<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (state.value == 0) F.S_2.j(listState, 0)
    }
}
