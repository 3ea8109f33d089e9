/*
 * Supplies a 32 by 32 icon as the top-level property BusStop, not as an extension on
 * Icons.Outlined, built on first read and cached in the file-private busStop field. The first read
 * builds six dark-gray paths and stores the result; later reads return that stored instance. The
 * paths are drawn one after another, so each path's even-odd holes affect only its own subpaths,
 * and a later path can fill an area an earlier one left open.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val BusStop: ImageVector
    get() {
        if (busStop != null) {
            return busStop!!
        }
        // 32dp defaults over a 32-unit viewport give one path unit per dp at default size.
        busStop = ImageVector.Builder(
            name = "BusStop",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Rounded outline spanning x 11 to 30 and y 6 to 30, plus three rectangles from x 13
            // to 28 (y 8 to 11, 13 to 18 and 20 to 24) that the even-odd rule turns into holes.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(13.0f, 11.0f)
                verticalLineTo(10.0f)
                curveTo(13.0f, 8.897f, 13.897f, 8.0f, 15.0f, 8.0f)
                horizontalLineTo(26.0f)
                curveTo(27.103f, 8.0f, 28.0f, 8.897f, 28.0f, 10.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(13.0f)
                close()
                moveTo(13.0f, 18.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(18.0f)
                close()
                moveTo(13.0f, 24.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(24.0f)
                close()
                moveTo(26.0f, 6.0f)
                horizontalLineTo(15.0f)
                curveTo(12.791f, 6.0f, 11.0f, 7.791f, 11.0f, 10.0f)
                verticalLineTo(24.0f)
                curveTo(11.0f, 25.104f, 11.896f, 26.0f, 13.0f, 26.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(28.0f)
                curveTo(14.0f, 29.104f, 14.896f, 30.0f, 16.0f, 30.0f)
                curveTo(17.104f, 30.0f, 18.0f, 29.104f, 18.0f, 28.0f)
                verticalLineTo(26.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(28.0f)
                curveTo(23.0f, 29.104f, 23.896f, 30.0f, 25.0f, 30.0f)
                curveTo(26.104f, 30.0f, 27.0f, 29.104f, 27.0f, 28.0f)
                verticalLineTo(26.0f)
                horizontalLineTo(28.0f)
                curveTo(29.104f, 26.0f, 30.0f, 25.104f, 30.0f, 24.0f)
                verticalLineTo(10.0f)
                curveTo(30.0f, 7.791f, 28.209f, 6.0f, 26.0f, 6.0f)
                close()
            }
            // Circle of radius 1 around (16, 22), drawn as its own path so it fills inside the
            // opening the first path leaves between y 20 and 24.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(16.0f, 23.0f)
                curveTo(16.552f, 23.0f, 17.0f, 22.552f, 17.0f, 22.0f)
                curveTo(17.0f, 21.448f, 16.552f, 21.0f, 16.0f, 21.0f)
                curveTo(15.448f, 21.0f, 15.0f, 21.448f, 15.0f, 22.0f)
                curveTo(15.0f, 22.552f, 15.448f, 23.0f, 16.0f, 23.0f)
                close()
            }
            // Same circle as the previous path, moved to (25, 22).
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(25.0f, 23.0f)
                curveTo(25.552f, 23.0f, 26.0f, 22.552f, 26.0f, 22.0f)
                curveTo(26.0f, 21.448f, 25.552f, 21.0f, 25.0f, 21.0f)
                curveTo(24.448f, 21.0f, 24.0f, 21.448f, 24.0f, 22.0f)
                curveTo(24.0f, 22.552f, 24.448f, 23.0f, 25.0f, 23.0f)
                close()
            }
            // Two circles of radius 2 and 4 around (6, 6); even-odd leaves only the ring between
            // them filled. The control offsets 1.1046 and 2.2091 are about 0.5523 times each
            // radius, the usual factor for drawing a quarter circle with one cubic curve.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(6.0f, 8.0f)
                curveTo(7.1046f, 8.0f, 8.0f, 7.1046f, 8.0f, 6.0f)
                curveTo(8.0f, 4.8954f, 7.1046f, 4.0f, 6.0f, 4.0f)
                curveTo(4.8954f, 4.0f, 4.0f, 4.8954f, 4.0f, 6.0f)
                curveTo(4.0f, 7.1046f, 4.8954f, 8.0f, 6.0f, 8.0f)
                close()
                moveTo(6.0f, 10.0f)
                curveTo(8.2091f, 10.0f, 10.0f, 8.2091f, 10.0f, 6.0f)
                curveTo(10.0f, 3.7909f, 8.2091f, 2.0f, 6.0f, 2.0f)
                curveTo(3.7909f, 2.0f, 2.0f, 3.7909f, 2.0f, 6.0f)
                curveTo(2.0f, 8.2091f, 3.7909f, 10.0f, 6.0f, 10.0f)
                close()
            }
            // Rectangle from x 5 to 7 and y 9 to 15; it starts inside the ring's outer edge at y
            // 10, so the pieces overlap with no gap.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(5.0f, 15.0f)
                lineTo(5.0f, 9.0f)
                horizontalLineTo(7.0f)
                lineTo(7.0f, 15.0f)
                horizontalLineTo(5.0f)
                close()
            }
            // Rectangle from x 2.75 to 9.25 and y 15 to 17, centered on x 6 like the ring and
            // directly below the rectangle above.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(9.25f, 17.0f)
                lineTo(2.75f, 17.0f)
                lineTo(2.75f, 15.0f)
                lineTo(9.25f, 15.0f)
                lineTo(9.25f, 17.0f)
                close()
            }
        }
        .build()
        return busStop!!
    }

/**
 * Declaring the cache after the getter is fine, as the getter reads it only when BusStop is
 * accessed.
 */
private var busStop: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = BusStop, contentDescription = null, modifier = Modifier.size(32.dp))
    }
}
