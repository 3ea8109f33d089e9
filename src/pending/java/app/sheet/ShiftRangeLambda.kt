/*
 * Measures the child through ConstraintsKt.offset with twice ChargeInfo.OFFSET, reports a height
 * shrunk by that amount, and places the child one offset up.
 */
package app.sheet

import layout.Measurable
import layout.MeasureScope
import unit.ConstraintsKt
import unit.IntSizeKt

class ShiftRangeLambda : (MeasureScope, Measurable, IntSizeKt) -> Any {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: IntSizeKt): Any {
        val constraintsValue = constraints.value
        val shift = scope.roundToPx(ChargeInfo.OFFSET)
        val placeable = measurable.measure(ConstraintsKt.offset(0, constraintsValue, shift * 2))
        // For example, a shift of 4 and a 100 px child give a height of 92, with the child
        // overhanging by 4 px above and below.
        val height = placeable.height - (shift * 2)
        val width = placeable.width
        return MeasureScope.layout(
            scope,
            width,
            height,
            ShiftContentLambda(shift, 0, placeable)
        )
    }
    companion object {
        val instance = ShiftRangeLambda()
    }
}
