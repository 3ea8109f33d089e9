/*
 * Click callback that flips a boolean state and then marks the owner's layout flags dirty. Every
 * mode runs the same two steps in the same order.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.motion.LayoutFlags

class ToggleStateAction(
    private val toggleState: MutableState<Boolean>,
    private val owner: LayoutFlags,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                toggleState.value = !toggleState.value
                owner.dirty = true
            }

            1 -> {
                toggleState.value = !toggleState.value
                owner.dirty = true
            }

            else -> {
                toggleState.value = !toggleState.value
                owner.dirty = true
            }
        }
    }
}
