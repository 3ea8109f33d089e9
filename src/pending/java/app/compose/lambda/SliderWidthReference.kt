/*
 * Function object that passes a measured width, as its raw dp float, to processSliderWidth
 * together with the state it holds.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class SliderWidthReference(private val state: MutableState<Float?>) : (Dp) -> Unit {
    override fun invoke(width: Dp) {
        processSliderWidth(width.value, state)
    }
}
