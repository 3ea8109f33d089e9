/*
 * When invoked, selects this plan ID in the plan state, stores whether it now matches the other
 * state, and reports that flag through the callback.
 */
package app.bookmark

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PlanSelectionAction(
    private val planId: Int,
    private val onResult: (Boolean) -> Unit,
    private val planState: MutableIntState,
    private val otherState: MutableIntState,
    private val matchState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.planState.intValue = this.planId
        // The comparison reads the state after the write, so planId 3 against an other value of 3
        // yields true.
        val result = this.planState.intValue == this.otherState.intValue
        this.matchState.value = result
        this.onResult(this.matchState.value)
    }
}
