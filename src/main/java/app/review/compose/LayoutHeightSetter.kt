/*
 * Stores a measured height into a shared MutableIntState, with the rule chosen by index. invoke
 * casts its argument to LayoutCoordinates and writes size.height, except that index 20 expects a
 * plain Int and index 22 halves the height. Index 28 and every index not listed add to the current
 * value instead of overwriting it, so repeated calls keep growing the state.
 */
package app.review.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * 測定した高さを [heightState] に書き込むコールバック。
 *
 * [index] ごとに対象が異なり、20 は高さの値そのもの、22 は高さの半分、
 * 28 以降は既存の値への加算となる。
 */
class LayoutHeightSetter(
    val heightState: MutableIntState,
    val index: Int,
) : (Any) -> Unit {
    /**
     * The argument type depends on index: anything other than an Int for 20, or a
     * LayoutCoordinates for the other indexes, throws ClassCastException.
     */
    override fun invoke(argument: Any) {
        when (index) {
            0, 1, 2, 3 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = size.height
            }
            4, 9, 13, 18, 24 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = size.height
            }
            5, 6, 10, 11, 12, 14, 15, 16, 17, 19, 25 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = size.height
            }
            7 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = size.height
            }
            8 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = size.height
            }
            20 -> {
                heightState.intValue = (argument as Int)
            }
            21 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = size.height
            }
            22 -> {
                val size = (argument as LayoutCoordinates).size
                // Integer division rounds down, so a height of 101 stores 50.
                heightState.intValue = size.height / 2
            }
            23 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = size.height
            }
            26 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = size.height
            }
            27 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = size.height
            }
            28 -> {
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = heightState.intValue + size.height
            }
            else -> {
                // Negative indexes and anything above 28 also land here; with the state at 40 and
                // a height of 30, the result is 70.
                val size = (argument as LayoutCoordinates).size
                heightState.intValue = heightState.intValue + size.height
            }
        }
    }
}
