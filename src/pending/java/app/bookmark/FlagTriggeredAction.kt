/*
 * A suspending callback that ignores its argument and runs the action only when the flag's value,
 * cast to Boolean, is true.
 */
package app.bookmark

import androidx.compose.runtime.x1_2
import we.E_2

class FlagTriggeredAction(
    val flag: x1_2,
    val action: () -> Unit
) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        if (flag.value as Boolean) {
            action()
        }
    }
}
