/*
 * Forwards the d field of every f_2 it gets, plus state, to processSliderWidth.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import j1.f_2

class SliderWidthProcessor(val state: MutableState<Float>) : (f_2) -> Unit {
    override fun invoke(width: f_2) {
        processSliderWidth(width.d, state)
    }
}
