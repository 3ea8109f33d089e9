/*
 * Animates the holder to a target with the current options, then passes holder.currentValue() to
 * the callback, if set.
 */
package app.animation

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ValueSyncLambda(
    private val target: Any?,
    private val holder: BookingStepTwoParams,
    private val valueSource: State<AnimationOptions>,
    private val onChange: State<((Any?) -> Unit)?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An equal target means no animation and no callback.
        if (target == holder.valueState.value) return
        holder.animateTo(target, valueSource.value)
        onChange.value?.invoke(holder.currentValue())
    }
}
