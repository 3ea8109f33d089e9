/*
 * Draws a single dot as a DrawScope lambda, choosing a filled or outlined style from the bookmark
 * action state.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class CanvasDotDrawer(
    val color: Color,
    val stroke: BookmarkActionState
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // Used as the radius, so the dot spans 8 dp, centered in the draw area.
        val offset = 4.dp.toPx()
        // Added gives a 1 dp outline; removed and idle fill the dot.
        val style = when (stroke) {
            BookmarkActionRemoved -> Fill
            is BookmarkActionIdle -> Fill
            is BookmarkActionAdded -> Stroke(
                width = 1.dp.toPx()
            )
        }
        drawCircle(
            color = color,
            radius = offset,
            style = style,
        )
    }
}
