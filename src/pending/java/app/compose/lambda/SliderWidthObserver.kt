/*
 * Hands each incoming f_2's d value and the captured state to processSliderWidth.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import j1.f_2

class SliderWidthObserver(val state: MutableState<Float>) : (f_2) -> Unit {
    override fun invoke(width: f_2) {
        processSliderWidth(width.d, state)
    }
}
