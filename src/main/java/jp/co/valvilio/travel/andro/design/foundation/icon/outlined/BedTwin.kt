/*
 * Lazily builds a 32 by 32 dp vector image and caches it in a private file-level field, so the
 * builder runs only on a read that finds the field null. Two opaque dark gray even-odd paths are
 * drawn. The first has two cut-outs inside an enclosing contour, and the second is a separate ring
 * painted on top. A private preview renders it in TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.BedTwin: ImageVector
    get() {
        if (_bedTwin != null) {
            return _bedTwin!!
        }
        _bedTwin = Builder(name = "BedTwin", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // First path: subpaths inside the final enclosing contour cross two contours, so
            // even-odd leaves them empty.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // Lower cut-out from x 7 to 25 and y 16.75 to 24, with top corners of radius 3.
                moveTo(6.9995f, 19.7527f)
                curveTo(6.9995f, 18.0987f, 8.3455f, 16.7527f, 9.9995f, 16.7527f)
                horizontalLineTo(21.9995f)
                curveTo(23.6535f, 16.7527f, 24.9995f, 18.0987f, 24.9995f, 19.7527f)
                verticalLineTo(23.9997f)
                horizontalLineTo(6.9995f)
                verticalLineTo(19.7527f)
                close()
                // Upper cut-out from x 9 to 23 and y 5 to about 14.85, with corners that curve
                // over 4 units. Its bottom edge at y 14.75 leaves a 2-unit filled band above the
                // lower cut-out.
                moveTo(8.9995f, 8.9997f)
                curveTo(8.9995f, 7.3457f, 11.3455f, 4.9997f, 12.9995f, 4.9997f)
                horizontalLineTo(18.9995f)
                curveTo(20.6535f, 4.9997f, 22.9995f, 7.3457f, 22.9995f, 8.9997f)
                verticalLineTo(14.8547f)
                curveTo(22.6765f, 14.7877f, 21.9335f, 14.7527f, 21.9995f, 14.7527f)
                horizontalLineTo(10.0f)
                curveTo(9.657f, 14.7527f, 9.3225f, 14.7877f, 8.9995f, 14.8547f)
                verticalLineTo(8.9997f)
                close()
                // Enclosing contour from x 5 to 27 and y 3 to 29. The strip from x 7 to 25 and y
                // 26 to 29 lies outside it, so 2-unit legs remain at each side, and the band from
                // y 24 to 26 stays filled.
                moveTo(6.9995f, 28.9997f)
                verticalLineTo(25.9997f)
                horizontalLineTo(24.9995f)
                verticalLineTo(28.9997f)
                horizontalLineTo(26.9995f)
                verticalLineTo(19.7527f)
                curveTo(26.9995f, 18.1257f, 26.2065f, 16.6917f, 24.9995f, 15.7777f)
                verticalLineTo(8.9997f)
                curveTo(24.9995f, 6.2427f, 21.7565f, 2.9997f, 18.9995f, 2.9997f)
                horizontalLineTo(12.9995f)
                curveTo(10.2425f, 2.9997f, 6.9995f, 6.2427f, 6.9995f, 8.9997f)
                verticalLineTo(15.7777f)
                curveTo(5.7925f, 16.6917f, 4.9995f, 18.1257f, 4.9995f, 19.7527f)
                verticalLineTo(28.9997f)
                horizontalLineTo(6.9995f)
                close()
            }
            // Second path: a stadium from x 11 to 21 and y 10 to 16 with end radius 3, minus an
            // inner stadium from x 13 to 19 and y 12 to 14, leaving a 2-unit ring. As a separate
            // path, it covers part of the first path's band from y 14.75 to 16 instead of cutting
            // it. With the opaque fill, the overlap is invisible.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(14.0f, 10.0f)
                horizontalLineTo(18.0f)
                curveTo(19.6569f, 10.0f, 21.0f, 11.3431f, 21.0f, 13.0f)
                curveTo(21.0f, 14.6569f, 19.6569f, 16.0f, 18.0f, 16.0f)
                horizontalLineTo(14.0f)
                curveTo(12.3431f, 16.0f, 11.0f, 14.6569f, 11.0f, 13.0f)
                curveTo(11.0f, 11.3431f, 12.3431f, 10.0f, 14.0f, 10.0f)
                close()
                moveTo(14.0f, 12.0f)
                curveTo(13.4477f, 12.0f, 13.0f, 12.4477f, 13.0f, 13.0f)
                curveTo(13.0f, 13.5523f, 13.4477f, 14.0f, 14.0f, 14.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 14.0f, 19.0f, 13.5523f, 19.0f, 13.0f)
                curveTo(19.0f, 12.4477f, 18.5523f, 12.0f, 18.0f, 12.0f)
                horizontalLineTo(14.0f)
                close()
            }
        }
        .build()
        return _bedTwin!!
    }

/**
 * Assigned only in the getter above and never reset, so the first built image is the one every
 * later read gets.
 */
private var _bedTwin: ImageVector? = null

/**
 * Preview padded by 8 dp, with a Color.Unspecified tint so Icon keeps the built color.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.BedTwin,
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.padding(8.dp)
        )
    }
}
