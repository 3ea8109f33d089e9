/*
 * Places the placeable shifted back by offset: upward when mode is 0 and leftward otherwise. For
 * example, offset 8 with mode 0 places it at (0, -8).
 */
package app.sheet

import layout.Placeable
import layout.PlacementScope

class ShiftContentLambda(
    private val offset: Int,
    private val mode: Int,
    private val placeable: Placeable,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        when (mode) {
            0 -> PlacementScope.place(scope, placeable, 0, -offset)
            else -> PlacementScope.place(scope, placeable, -offset, 0)
        }
    }
}
