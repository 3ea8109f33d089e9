package app.search.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Copies the current boolean value into another mutable state.
 */
class BooleanStateSyncAction(
    private val flagState: State<Boolean>,
    private val flagMutableState: MutableState<Boolean>,
) {
    /**
     * A one-time copy. Later changes to flagState are mirrored only if this runs again.
     */
    suspend operator fun invoke() {
        val flag = flagState.value
        flagMutableState.value = flag
    }
}
