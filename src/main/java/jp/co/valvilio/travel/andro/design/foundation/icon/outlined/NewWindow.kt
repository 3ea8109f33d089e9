/*
 * Lazily builds a 32 by 32 dark grey vector, caches it in a private variable and returns the
 * stored instance on later reads. Unlike the other icons here, it is a plain top-level property
 * rather than an extension on Icons.Outlined, so callers use NewWindow directly. One EvenOdd path
 * holds four subpaths: a rounded rectangle, two rectangles that become holes inside it, and a
 * separate corner outline.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private var _newwindow: ImageVector? = null

val NewWindow: ImageVector
    get() {
        _newwindow?.let { return it }

        _newwindow = ImageVector.Builder(
            name = "Newwindow",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Fill depends on how many subpaths cover a point. (16, 7) lies in the first rectangle
            // and in the rounded one, a count of 2, so it is empty. (16, 9) lies only in the
            // rounded one and is filled, which leaves a 2-unit bar between the two holes. Under
            // this rule it does not matter that the hole rectangles are listed before the shape
            // that contains them.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd
            ) {
                this.moveTo(
                    x = 28.0f,
                    y = 8.0f
                )
                this.horizontalLineTo(
                    x = 10.0f
                )
                this.verticalLineTo(
                    y = 6.0f
                )
                this.horizontalLineTo(
                    x = 28.0f
                )
                this.verticalLineTo(
                    y = 8.0f
                )
                this.close()
                this.moveTo(
                    x = 28.0f,
                    y = 19.0f
                )
                this.horizontalLineTo(
                    x = 10.0f
                )
                this.verticalLineTo(
                    y = 10.0f
                )
                this.horizontalLineTo(
                    x = 28.0f
                )
                this.verticalLineTo(
                    y = 19.0f
                )
                this.close()
                this.moveTo(
                    x = 10.0f,
                    y = 4.0f
                )
                this.horizontalLineTo(
                    x = 28.0f
                )
                // Corner of radius 2 drawn as a cubic arc; the control offset of 1.104 is 0.552 of
                // the radius, the usual quarter-circle factor.
                this.curveTo(
                    x1 = 29.104f,
                    y1 = 4.0f,
                    x2 = 30.0f,
                    y2 = 4.896f,
                    x3 = 30.0f,
                    y3 = 6.0f
                )
                this.verticalLineTo(
                    y = 19.0f
                )
                this.curveTo(
                    x1 = 30.0f,
                    y1 = 20.104f,
                    x2 = 29.104f,
                    y2 = 21.0f,
                    x3 = 28.0f,
                    y3 = 21.0f
                )
                this.horizontalLineTo(
                    x = 10.0f
                )
                this.curveTo(
                    x1 = 8.896f,
                    y1 = 21.0f,
                    x2 = 8.0f,
                    y2 = 20.104f,
                    x3 = 8.0f,
                    y3 = 19.0f
                )
                this.verticalLineTo(
                    y = 6.0f
                )
                this.curveTo(
                    x1 = 8.0f,
                    y1 = 4.896f,
                    x2 = 8.896f,
                    y2 = 4.0f,
                    x3 = 10.0f,
                    y3 = 4.0f
                )
                this.close()
                // L-shaped outline along the left side (x 2 to 4) and the bottom (y 26 to 28),
                // with short stubs at x 4 to 6, y 11 to 13 and at x 22 to 24, y 23 to 26. It stays
                // left of x 8 or below y 21, so it never overlaps the rounded rectangle and is
                // filled throughout.
                this.moveTo(
                    x = 4.0f,
                    y = 26.0f
                )
                this.horizontalLineTo(
                    x = 22.0f
                )
                this.verticalLineTo(
                    y = 23.0f
                )
                this.horizontalLineTo(
                    x = 24.0f
                )
                this.verticalLineTo(
                    y = 26.0f
                )
                this.curveTo(
                    x1 = 24.0f,
                    y1 = 27.104f,
                    x2 = 23.104f,
                    y2 = 28.0f,
                    x3 = 22.0f,
                    y3 = 28.0f
                )
                this.horizontalLineTo(
                    x = 4.0f
                )
                this.curveTo(
                    x1 = 2.896f,
                    y1 = 28.0f,
                    x2 = 2.0f,
                    y2 = 27.104f,
                    x3 = 2.0f,
                    y3 = 26.0f
                )
                this.verticalLineTo(
                    y = 13.0f
                )
                this.curveTo(
                    x1 = 2.0f,
                    y1 = 11.896f,
                    x2 = 2.896f,
                    y2 = 11.0f,
                    x3 = 4.0f,
                    y3 = 11.0f
                )
                this.horizontalLineTo(
                    x = 6.0f
                )
                this.verticalLineTo(
                    y = 13.0f
                )
                this.horizontalLineTo(
                    x = 4.0f
                )
                this.verticalLineTo(
                    y = 26.0f
                )
                this.close()
            }
        }.build()

        // The !! is needed because Kotlin does not smart-cast this mutable top-level property.
        return _newwindow!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // Icon tints with the current content colour by default, so the preview may not show the
        // hard-coded dark grey; a null description marks the icon as decorative.
        Icon(
            imageVector = NewWindow,
            contentDescription = null,
        )
    }
}
