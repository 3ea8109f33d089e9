/*
 * Calls processSliderWidth with the d value of each f_2 and the captured state.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import j1.f_2

class SliderWidthUpdater(val state: MutableState<Float>) : (f_2) -> Unit {
    override fun invoke(width: f_2) {
        processSliderWidth(width.d, state)
    }
}
