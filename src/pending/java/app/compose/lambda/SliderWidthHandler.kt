/*
 * Passes the d value of each received f_2, with state, to processSliderWidth.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import j1.f_2

class SliderWidthHandler(val state: MutableState<Float>) : (f_2) -> Unit {
    override fun invoke(width: f_2) {
        processSliderWidth(width.d, state)
    }
}
