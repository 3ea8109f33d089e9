/*
 * Reports to the listener either fixed constraints taken from the requested size or, when no
 * usable size was requested, the box's own constraints.
 */
package app.drawable

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.callback.TickListener
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.constraintsLambda(constraintsState: LoadOptions,
                                                      scope: BoxWithConstraintsScope,
                                                      onSizeChanged: TickListener?) {
    // Requested size is packed as width (high 32 bits) and height (low 32 bits)
    val requestSize = constraintsState.requestSize
    val width = (requestSize shr 32).toInt()
    onSizeChanged?.onTick(
        when {
            // Both halves must be positive: width 100 and height 50 give exact 100x50 constraints,
            // while a zero half, or a low half that toInt turns negative, falls back.
            width > 0 && (requestSize and 0xFFFFFFFFL).toInt() > 0 -> {
                val height = (requestSize and 0xFFFFFFFFL).toInt()
                scope.constraints.copy(minWidth = width, maxWidth = width, minHeight = height, maxHeight = height)
            }
            else -> scope.constraints
        }
    )
}
