/*
 * Measures children into equal-width columns, filling rows in list order. It first computes the
 * column width and measures every child at exactly that width. It then records the tallest height
 * in each row. Finally it places children left to right, moving down by that row's height plus the
 * vertical spacing after each row's last column.
 */
package app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

class GridMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
    private val columns: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {

        val horizontalSpacingPx = horizontalSpacing.roundToPx()
        // Example: maxWidth 300 px, 3 columns and 8 px spacing give (300 - 16) / 3 = 94 px per
        // item; integer division drops the 2 px remainder, which stays unfilled at the right edge.
        val itemWidth =
            (constraints.maxWidth - horizontalSpacingPx * (columns - 1)) / columns
        val itemMaxWidth = max(itemWidth, 0)

        // A zero or negative width, such as when the spacing is wider than the available space,
        // returns an empty 0 by 0 layout without measuring any child.
        if (itemMaxWidth == 0)
            return layout(0, 0) {
            }

        val itemConstraints = constraints.copy(
            minWidth = itemMaxWidth,
            maxWidth = itemMaxWidth
        )

        var placeables: MutableList<Placeable> = ArrayList(measurables.size)
        for (measurable in measurables) {
            placeables.add(measurable.measure(itemConstraints))
        }

        val width = constraints.maxWidth
        // Tallest item height per row index
        val rows: MutableMap<Int, Int> = LinkedHashMap()
        for ((index, placeable) in placeables.withIndex()) {
            val rowIndex = index / columns
            // Using >= with a default of 0 makes even zero-height items add their row entry, so
            // rows.size equals the number of rows started.
            if (placeable.height >= (rows.get(rowIndex) ?: 0)) {
                rows.set(rowIndex, placeable.height)
            }
        }
        val verticalSpacingPx = verticalSpacing.roundToPx()
        // Spacing is added only between rows, and with no children the height is 0.
        val height = (rows.size - 1).coerceAtLeast(0) * verticalSpacingPx +
                (rows.values.toList().fold(0, { acc, i -> acc + i }))
        return layout(width, height) {
            var xPosition = 0
            var yPosition = 0
            for ((index, placeable) in placeables.withIndex()) {
                placeable.placeRelative(xPosition, yPosition)
                if (index % columns == columns - 1) {
                    yPosition += (rows.get(index / columns) ?: 0) + verticalSpacingPx
                    xPosition = 0
                } else {
                    xPosition += itemMaxWidth + horizontalSpacingPx
                }
            }
        }
    }


}
