/*
 * Serves as an onGloballyPositioned callback that copies one layout measurement into a shared
 * MutableIntState, chosen by a selector fixed when it is built. Selector 0 accumulates heights and
 * selectors 1 to 14 overwrite with the latest height. Every other value, including negatives,
 * stores the vertical position.
 */
package app.promotion.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Writes the measured height into [heightState]; selectors 15 and above write the
 * y offset relative to the parent coordinates instead.
 */
class LayoutHeightCallback(private val heightState: MutableIntState, private val selector: Int) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        when (selector) {
            // This adds instead of assigning, so two calls reporting 40 and 60 px raise the state
            // by 100 over its starting value.
            0  -> heightState.intValue += layoutCoordinates.size.height
            // Selectors 1 through 14 assign, so only the most recently reported height remains.
            1  -> heightState.intValue = layoutCoordinates.size.height
            2  -> heightState.intValue = layoutCoordinates.size.height
            3  -> heightState.intValue = layoutCoordinates.size.height
            4  -> heightState.intValue = layoutCoordinates.size.height
            5  -> heightState.intValue = layoutCoordinates.size.height
            6  -> heightState.intValue = layoutCoordinates.size.height
            7  -> heightState.intValue = layoutCoordinates.size.height
            8  -> heightState.intValue = layoutCoordinates.size.height
            9  -> heightState.intValue = layoutCoordinates.size.height
            10 -> heightState.intValue = layoutCoordinates.size.height
            11 -> heightState.intValue = layoutCoordinates.size.height
            12 -> heightState.intValue = layoutCoordinates.size.height
            13 -> heightState.intValue = layoutCoordinates.size.height
            14 -> heightState.intValue = layoutCoordinates.size.height
            // localPositionOf with Offset.Zero maps this layout's origin into parent space. With
            // no parent, y falls back to 0f. toInt truncates toward zero, so 12.7 becomes 12.
            15 -> heightState.intValue = (layoutCoordinates.parentLayoutCoordinates?.localPositionOf(layoutCoordinates, Offset.Zero)?.y ?: 0f).toInt()
            16 -> heightState.intValue = (layoutCoordinates.parentLayoutCoordinates?.localPositionOf(layoutCoordinates, Offset.Zero)?.y ?: 0f).toInt()
            else -> heightState.intValue = (layoutCoordinates.parentLayoutCoordinates?.localPositionOf(layoutCoordinates, Offset.Zero)?.y ?: 0f).toInt()
        }
    }
}
