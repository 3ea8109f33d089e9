/*
 * When invoked, writes the count fixed at construction into the shared int state; the scope goes
 * unused.
 */
package app.bookmark

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class PlanCountUpdater(
    private val count: Int,
    private val state: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.state.intValue = count
    }
}
