/*
 * Builds the Icons.Outlined.NightLifeView vector on first read and keeps it in a file-private
 * field, so later reads reuse that instance. Eight dark grey paths are layered in one 32-unit
 * viewport: a 2-unit rounded-square border, a crescent-shaped closed curve at the upper left, a
 * frame with three inward tabs at the lower right, and five small squares turned 45 degrees. A
 * preview composable renders it inside TravelTheme.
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
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the first read; only the getter below assigns it.
 */
private var _nightLifeView: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val Icons.Outlined.NightLifeView: ImageVector
    get() {
        // Later reads return here, so the paths are built only once.
        _nightLifeView?.let { return it }
        // The 32-unit viewport equals the 32dp default size, so one unit draws as 1dp at default
        // size.
        _nightLifeView = ImageVector.Builder(
            name = "NightLifeView",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // One contour forms two posts (x 17.0008 to 18.5989 and 24.3932 to 25.9914), joined by
            // a top bar from y 17.5476 to 19.1457 with corners of radius about 0.8. The zigzag on
            // the left post pushes three tabs inward, each about 1.6 tall and 2.4 wide (18.5989 to
            // 20.9961), with 0.8 gaps between them.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(18.5989f, 27.1363f)
                horizontalLineTo(20.9961f)
                verticalLineTo(25.5382f)
                horizontalLineTo(18.5989f)
                verticalLineTo(24.7391f)
                horizontalLineTo(20.9961f)
                verticalLineTo(23.141f)
                horizontalLineTo(18.5989f)
                verticalLineTo(22.342f)
                horizontalLineTo(20.9961f)
                verticalLineTo(20.7438f)
                horizontalLineTo(18.5989f)
                verticalLineTo(19.1457f)
                horizontalLineTo(24.3932f)
                verticalLineTo(27.9354f)
                horizontalLineTo(25.9914f)
                verticalLineTo(18.3467f)
                curveTo(25.9914f, 17.9048f, 25.6342f, 17.5476f, 25.1923f, 17.5476f)
                horizontalLineTo(17.7998f)
                curveTo(17.3579f, 17.5476f, 17.0008f, 17.9048f, 17.0008f, 18.3467f)
                verticalLineTo(27.9354f)
                horizontalLineTo(18.5989f)
                verticalLineTo(27.1363f)
                close()
            }
            // The outer rounded square runs from (2.1333, 2.0698) to (29.8667, 29.9299) with
            // corner radius 1. The inner subpath is inset by 2 on every side and wound the
            // opposite way, so it is a hole under this even-odd rule and would be one under
            // non-zero too.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(2.1333f, 3.0698f)
                curveTo(2.1333f, 2.5175f, 2.581f, 2.0698f, 3.1333f, 2.0698f)
                horizontalLineTo(28.8667f)
                curveTo(29.419f, 2.0698f, 29.8667f, 2.5175f, 29.8667f, 3.0698f)
                verticalLineTo(28.9299f)
                curveTo(29.8667f, 29.4822f, 29.419f, 29.9299f, 28.8667f, 29.9299f)
                horizontalLineTo(3.1333f)
                curveTo(2.581f, 29.9299f, 2.1333f, 29.4822f, 2.1333f, 28.9299f)
                verticalLineTo(3.0698f)
                close()
                moveTo(4.1333f, 4.0698f)
                verticalLineTo(27.9299f)
                horizontalLineTo(27.8667f)
                verticalLineTo(4.0698f)
                horizontalLineTo(4.1333f)
                close()
            }
            // No fill type is passed, so the default non-zero rule fills this single closed curve.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f
            ) {
                moveTo(11.7452f, 5.6824f)
                curveTo(8.5332f, 6.1932f, 5.3712f, 8.5167f, 6.4834f, 13.5676f)
                curveTo(7.062f, 16.1952f, 10.3833f, 17.8246f, 13.5953f, 17.3138f)
                curveTo(15.0298f, 17.0856f, 16.3294f, 16.3352f, 17.2442f, 15.207f)
                // The first control point equals the start point (17.2442, 15.207), so the curve
                // leaves that tip heading straight toward the second control point, which leaves a
                // sharp corner where it meets the previous segment.
                curveTo(17.2442f, 15.207f, 11.6022f, 15.4117f, 10.1251f, 12.6513f)
                curveTo(8.648f, 9.891f, 10.6447f, 7.0025f, 11.7452f, 5.6824f)
                close()
            }
            // A small square turned 45 degrees: its edges step 1 unit along both axes, then 0.99,
            // so the sides are about 1.41 and 1.40 long. The next four paths repeat this shape at
            // other positions.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(14.7822f, 9.2258f)
                lineTo(13.7822f, 8.2258f)
                lineTo(14.7722f, 7.2358f)
                lineTo(15.7722f, 8.2358f)
                lineTo(14.7822f, 9.2258f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(21.501f, 15.5686f)
                lineTo(20.501f, 14.5686f)
                lineTo(21.4909f, 13.5786f)
                lineTo(22.4909f, 14.5786f)
                lineTo(21.501f, 15.5686f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(11.6717f, 25.5659f)
                lineTo(10.6717f, 24.5659f)
                lineTo(11.6616f, 23.5759f)
                lineTo(12.6616f, 24.5759f)
                lineTo(11.6717f, 25.5659f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(7.693f, 22.7415f)
                lineTo(6.693f, 21.7415f)
                lineTo(7.683f, 20.7515f)
                lineTo(8.683f, 21.7515f)
                lineTo(7.693f, 22.7415f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(23.642f, 8.4505f)
                lineTo(22.642f, 7.4505f)
                lineTo(23.6319f, 6.4606f)
                lineTo(24.6319f, 7.4606f)
                lineTo(23.642f, 8.4505f)
                close()
            }
        }.build()
        // The field was assigned just above, so the !! does not throw here.
        return _nightLifeView!!
    }

/**
 * Icon tints the vector with its default color, so the preview does not show the 0xFF333333 fill
 * as such.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.NightLifeView, contentDescription = null)
    }
}
