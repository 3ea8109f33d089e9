/*
 * Provides the same notched outline and dashed centre column as Icons.Colored.Regular, with every
 * path filled gray100 instead, as a lazily cached extension property on Icons.Colored. A nullable
 * file-private variable holds the built ImageVector, so the builder runs on the first read and
 * later reads return it. Two NonZero capsules and one EvenOdd path are added in that order. None
 * of them overlap, so the drawing order does not change the result. The preview also goes through
 * Material3 Icon, whose default tint covers gray100.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.gray100
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Built on first access and cached afterwards.
private var _regularDark: ImageVector? = null

val Icons.Colored.RegularDark: ImageVector
    get() {
        // A non-null field means an earlier read built the vector; returning it here skips every
        // path call below.
        if (_regularDark != null) return _regularDark!!
        // A 32 by 33 viewport mapped onto 32 by 33 dp, so one viewport unit equals one dp at
        // default size.
        _regularDark = ImageVector.Builder(
            name = "Coupon",
            defaultWidth = 32.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 33.0f
        ).apply {
            // Lower capsule: centred on x 13 and spanning y 17.5244 to 21.5244; four
            // quarter-circles of radius 1.25 are joined by two straight sides 1.5 long.
            path(
                fill = SolidColor(gray100),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(11.75f, 20.2744f)
                curveTo(11.7500f, 20.9648f, 12.3096f, 21.5244f, 13.0000f, 21.5244f)
                curveTo(13.6904f, 21.5244f, 14.2500f, 20.9648f, 14.2500f, 20.2744f)
                verticalLineTo(18.7744f)
                curveTo(14.2500f, 18.0841f, 13.6904f, 17.5244f, 13.0000f, 17.5244f)
                curveTo(12.3096f, 17.5244f, 11.7500f, 18.0841f, 11.7500f, 18.7744f)
                verticalLineTo(20.2744f)
                close()
            }
            // Upper capsule, the lower one moved up by 5.5 units (17.5244 − 12.0244). It starts at
            // its bottom middle rather than its left side, which changes nothing for a single
            // contour under NonZero.
            path(
                fill = SolidColor(gray100),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(13.0f, 16.0244f)
                curveTo(12.3096f, 16.0244f, 11.75f, 15.4648f, 11.75f, 14.7744f)
                verticalLineTo(13.2744f)
                curveTo(11.75f, 12.5841f, 12.3096f, 12.0244f, 13.0f, 12.0244f)
                curveTo(13.6904f, 12.0244f, 14.25f, 12.5841f, 14.25f, 13.2744f)
                verticalLineTo(14.7744f)
                curveTo(14.2500f, 15.4648f, 13.6904f, 16.0244f, 13.0f, 16.0244f)
                close()
            }
            // Only this path uses EvenOdd: the ring between its outer and inner contour is filled,
            // and the open middle is left to the two capsules.
            path(
                fill = SolidColor(gray100),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline spans x 3 to 29 and y 5.7744 to 27.7744. Each side bows inward
                // between y 13.2744 and 20.2744, a 7-unit span that matches the 3.5 radius.
                moveTo(6.0f, 5.7744f)
                curveTo(4.3432f, 5.7744f, 3.0f, 7.1176f, 3.0f, 8.7744f)
                verticalLineTo(12.8082f)
                curveTo(3.0f, 13.0729f, 3.2352f, 13.2744f, 3.5f, 13.2744f)
                curveTo(5.433f, 13.2744f, 7.0f, 14.8414f, 7.0f, 16.7744f)
                curveTo(7.0f, 18.7074f, 5.433f, 20.2744f, 3.5f, 20.2744f)
                curveTo(3.2352f, 20.2744f, 3.0f, 20.4759f, 3.0f, 20.7406f)
                verticalLineTo(24.7744f)
                curveTo(3.0f, 26.4313f, 4.3432f, 27.7744f, 6.0f, 27.7744f)
                horizontalLineTo(26.0f)
                curveTo(27.6569f, 27.7744f, 29.0f, 26.4313f, 29.0f, 24.7744f)
                verticalLineTo(20.7406f)
                curveTo(29.0f, 20.4759f, 28.7648f, 20.2744f, 28.5f, 20.2744f)
                curveTo(26.567f, 20.2744f, 25.0f, 18.7074f, 25.0f, 16.7744f)
                curveTo(25.0f, 14.8414f, 26.567f, 13.2744f, 28.5f, 13.2744f)
                curveTo(28.7648f, 13.2744f, 29.0f, 13.0729f, 29.0f, 12.8082f)
                verticalLineTo(8.7744f)
                curveTo(29.0f, 7.1176f, 27.6569f, 5.7744f, 26.0f, 5.7744f)
                horizontalLineTo(6.0f)
                close()
                // Inner outline runs 2.5 units inside on every side. Near each notch it bows to x
                // 9.5 or 22.5, which is 2.5 beyond the notch's deepest point at x 7 or 25.
                moveTo(6.0f, 8.2744f)
                curveTo(5.7239f, 8.2744f, 5.5f, 8.4983f, 5.5f, 8.7744f)
                verticalLineTo(11.1158f)
                curveTo(7.8304f, 11.9395f, 9.5f, 14.162f, 9.5f, 16.7744f)
                curveTo(9.5f, 19.3869f, 7.8304f, 21.6093f, 5.5f, 22.433f)
                verticalLineTo(24.7744f)
                curveTo(5.5f, 25.0506f, 5.7239f, 25.2744f, 6.0f, 25.2744f)
                // Here the inner outline detours round a round-ended bump at x 11.75 to 14.25, so
                // the bottom border grows a tab up to y 23.0244.
                horizontalLineTo(11.75f)
                verticalLineTo(24.2744f)
                curveTo(11.75f, 23.5841f, 12.3096f, 23.0244f, 13.0f, 23.0244f)
                curveTo(13.6904f, 23.0244f, 14.2500f, 23.5841f, 14.2500f, 24.2744f)
                verticalLineTo(25.2744f)
                horizontalLineTo(26.0f)
                curveTo(26.2761f, 25.2744f, 26.5f, 25.0506f, 26.5f, 24.7744f)
                verticalLineTo(22.433f)
                curveTo(24.1696f, 21.6093f, 22.5f, 19.3869f, 22.5f, 16.7744f)
                curveTo(22.5f, 14.162f, 24.1696f, 11.9395f, 26.5f, 11.1158f)
                verticalLineTo(8.7744f)
                curveTo(26.5f, 8.4983f, 26.2761f, 8.2744f, 26.0f, 8.2744f)
                // The top border gets the same tab, down to y 10.5244. With the two capsules this
                // gives four dashes separated by three 1.5-unit gaps: 10.5244 to 12.0244, 16.0244
                // to 17.5244, and 21.5244 to 23.0244.
                horizontalLineTo(14.25f)
                verticalLineTo(9.2744f)
                curveTo(14.2500f, 9.9648f, 13.6904f, 10.5244f, 13.0f, 10.5244f)
                curveTo(12.3096f, 10.5244f, 11.75f, 9.9648f, 11.75f, 9.2744f)
                verticalLineTo(8.2744f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build()
        return _regularDark!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Material3 Icon applies the content colour as a tint, so gray100 only shows when a
            // caller passes tint = Color.Unspecified or draws the vector with Image.
            Icon(Icons.Colored.RegularDark, "")
            Icon(Icons.Colored.RegularDark, "", modifier = Modifier.alpha(0.24f))
        }
    }
}
