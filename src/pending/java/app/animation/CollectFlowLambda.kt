/*
 * Reads a channel until it closes and launches one ValueSyncLambda per pass in the given scope.
 */
package app.animation

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class CollectFlowLambda(
    private val flow: Channel<Any?>,
    private val holder: BookingStepTwoParams,
    private val valueRef: State<AnimationOptions>,
    private val onChange: State<((Any?) -> Unit)?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val iterator = flow.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Skip ahead to the newest queued value, if one is waiting
            val value = flow.tryReceive()
            // Only one queued value is skipped per pass, so queued 1, 2 launches one sync for 2; a
            // received null falls back to next.
            val target = value.getOrNull() ?: next
            scope.launch(block = ValueSyncLambda(target, holder, valueRef, onChange))
        }
    }
}
