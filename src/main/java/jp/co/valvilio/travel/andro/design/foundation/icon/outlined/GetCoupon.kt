/*
 * Builds a 32 by 32 vector icon from two grey filled paths and exposes it as an extension on
 * Icons.Outlined. The first path is a 2-unit-thick rectangular band with a rounded notch on each
 * side and a gap in its top edge. The second path is a downward arrow that passes through that
 * gap. The icon is built on first access, cached in _getcoupon, and rendered by IconPreview inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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

/**
 * The icon is created lazily and then reused. The `!!` is needed because the mutable top-level var
 * cannot be smart-cast after the null check.
 */
public val Icons.Outlined.GetCoupon: ImageVector
    get() {
        if (_getcoupon != null) {
            return _getcoupon!!
        }
        _getcoupon = Builder(name = "GetCoupon", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // The band is drawn as one continuous contour. It traces the outer edge and then comes
            // back along the inner edge, so NonZero filling paints only the 2-unit strip between
            // the two edges, with no second subpath.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The top edge runs only from x 10.9941 leftward and resumes at x 21.0049. This
                // leaves the gap that the arrow shaft (x 15 to 17) passes through.
                moveTo(10.9941f, 6.9844f)
                horizontalLineTo(4.0f)
                curveTo(3.4696f, 6.9844f, 2.9609f, 7.1951f, 2.5858f, 7.5702f)
                curveTo(2.2107f, 7.9452f, 2.0f, 8.4539f, 2.0f, 8.9844f)
                verticalLineTo(16.9844f)
                // On the left side, the outer edge bites inward in a half circle of radius 2
                // centred at (2,18.98). The right side mirrors this at x=30.
                curveTo(2.5304f, 16.9844f, 3.0391f, 17.1951f, 3.4142f, 17.5702f)
                curveTo(3.7893f, 17.9452f, 4.0f, 18.4539f, 4.0f, 18.9844f)
                curveTo(4.0f, 19.5148f, 3.7893f, 20.0235f, 3.4142f, 20.3986f)
                curveTo(3.0391f, 20.7737f, 2.5304f, 20.9844f, 2.0f, 20.9844f)
                verticalLineTo(27.9844f)
                curveTo(2.0f, 28.5148f, 2.2107f, 29.0235f, 2.5858f, 29.3986f)
                curveTo(2.9609f, 29.7737f, 3.4696f, 29.9844f, 4.0f, 29.9844f)
                horizontalLineTo(28.0f)
                curveTo(28.5304f, 29.9844f, 29.0391f, 29.7737f, 29.4142f, 29.3986f)
                curveTo(29.7893f, 29.0235f, 30.0f, 28.5148f, 30.0f, 27.9844f)
                verticalLineTo(20.9844f)
                curveTo(29.4696f, 20.9844f, 28.9609f, 20.7737f, 28.5858f, 20.3986f)
                curveTo(28.2107f, 20.0235f, 28.0f, 19.5148f, 28.0f, 18.9844f)
                curveTo(28.0f, 18.4539f, 28.2107f, 17.9452f, 28.5858f, 17.5702f)
                curveTo(28.9609f, 17.1951f, 29.4696f, 16.9844f, 30.0f, 16.9844f)
                verticalLineTo(8.9844f)
                curveTo(30.0f, 8.4539f, 29.7893f, 7.9452f, 29.4142f, 7.5702f)
                curveTo(29.0391f, 7.1951f, 28.5304f, 6.9844f, 28.0f, 6.9844f)
                horizontalLineTo(21.0049f)
                verticalLineTo(8.9844f)
                horizontalLineTo(28.0f)
                // The inner edge bulges from x 28 to 26 around the notch, so the band keeps the
                // same 2-unit thickness around the curve.
                verticalLineTo(15.5213f)
                curveTo(27.392f, 15.8721f, 26.887f, 16.3769f, 26.5359f, 16.9848f)
                curveTo(26.1849f, 17.5927f, 26.0f, 18.2824f, 26.0f, 18.9844f)
                curveTo(26.0f, 19.6864f, 26.1849f, 20.376f, 26.5359f, 20.9839f)
                curveTo(26.887f, 21.5918f, 27.392f, 22.0966f, 28.0f, 22.4475f)
                verticalLineTo(27.9844f)
                horizontalLineTo(4.0f)
                verticalLineTo(22.4475f)
                curveTo(4.608f, 22.0966f, 5.113f, 21.5918f, 5.4641f, 20.9839f)
                curveTo(5.8151f, 20.376f, 6.0f, 19.6864f, 6.0f, 18.9844f)
                curveTo(6.0f, 18.2824f, 5.8151f, 17.5927f, 5.4641f, 16.9848f)
                curveTo(5.113f, 16.3769f, 4.608f, 15.8721f, 4.0f, 15.5213f)
                verticalLineTo(8.9844f)
                horizontalLineTo(10.9941f)
                verticalLineTo(6.9844f)
                close()
            }
            // This is a single arrow pointing down. Its shaft runs from x 15 to 17 and from y 2.03
            // to 16.62, and its tip is at (16,20.45), inside the band.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(22.0098f, 14.4352f)
                // Each arm of the arrowhead is offset by 1.414 in both x and y from its outer
                // edge, which is 2 units across. That matches the 2-unit width of the shaft.
                lineTo(20.5958f, 13.0212f)
                lineTo(17.0008f, 16.6172f)
                verticalLineTo(2.0313f)
                lineTo(15.0008f, 2.0313f)
                lineTo(15.0008f, 16.6172f)
                lineTo(11.4048f, 13.0212f)
                lineTo(9.9908f, 14.4352f)
                // Both arms meet at the tip at 45 degrees. For example, going from (22.01,14.44)
                // to (16,20.45) changes x and y by about 6 each.
                lineTo(16.0008f, 20.4452f)
                lineTo(22.0098f, 14.4352f)
                close()
            }
        }.build()
        return _getcoupon!!
    }

/**
 * Holds the cached icon and stays null until the first read.
 */
private var _getcoupon: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // No tint is applied, so the path colour shows as it is. The null description marks the
        // image as decorative.
        Image(imageVector = Icons.Outlined.GetCoupon, contentDescription = null)
    }
}
