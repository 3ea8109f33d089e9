/*
 * Builds a 10 by 10 white vector once, caches it in a private variable and returns the cached
 * instance on later reads, in the same lazy pattern as the other icon getters. All four shapes are
 * subpaths of one EvenOdd path, so the holes come from overlapping subpaths rather than from
 * separate layers.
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

private var _mountainView: ImageVector? = null

val Icons.Outlined.MountainView: ImageVector
    get() {
        _mountainView?.let { return it }

        // Viewport and default size are both 10, so one path unit is one dp unless the caller
        // resizes the icon.
        _mountainView = ImageVector.Builder(
            name = "IconPhoto",
            defaultWidth = 10.dp,
            defaultHeight = 10.dp,
            viewportWidth = 10f,
            viewportHeight = 10f,
        ).apply {
            // The number of subpaths covering a point decides the fill. The two polygons split the
            // inner area between y 1.56 and 8.44 into an upper and a lower part, so inside them
            // the count is 2 and they are empty. The gap between them and the 0.625-wide border
            // are covered only by the rounded square, so they stay filled. The circle around
            // (6.875, 3.594) sits inside the upper polygon, which gives a count of 3, so it is
            // filled again.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(5.7814f, 5.9644f)
                lineTo(6.8751f, 4.8706f)
                lineTo(8.4376f, 6.4331f)
                verticalLineTo(1.5625f)
                horizontalLineTo(1.5626f)
                verticalLineTo(5.4956f)
                lineTo(3.4376f, 3.6206f)
                lineTo(5.7814f, 5.9644f)
                close()
                moveTo(1.5626f, 8.4375f)
                horizontalLineTo(8.4376f)
                verticalLineTo(7.3169f)
                lineTo(6.8751f, 5.7544f)
                lineTo(6.2232f, 6.4063f)
                lineTo(6.8236f, 7.0066f)
                lineTo(6.3817f, 7.4484f)
                lineTo(3.4376f, 4.5044f)
                lineTo(1.5626f, 6.3794f)
                verticalLineTo(8.4375f)
                close()
                moveTo(1.2501f, 0.9375f)
                horizontalLineTo(8.7501f)
                curveTo(8.9226f, 0.9375f, 9.0626f, 1.0772f, 9.0626f, 1.25f)
                verticalLineTo(8.75f)
                curveTo(9.0626f, 8.9228f, 8.9226f, 9.0625f, 8.7501f, 9.0625f)
                horizontalLineTo(1.2501f)
                curveTo(1.0776f, 9.0625f, 0.9376f, 8.9228f, 0.9376f, 8.75f)
                verticalLineTo(1.25f)
                curveTo(0.9376f, 1.0772f, 1.0776f, 0.9375f, 1.2501f, 0.9375f)
                close()
                moveTo(6.8751f, 4.375f)
                curveTo(7.3064f, 4.375f, 7.6564f, 4.0253f, 7.6564f, 3.5938f)
                curveTo(7.6564f, 3.1622f, 7.3064f, 2.8125f, 6.8751f, 2.8125f)
                curveTo(6.4436f, 2.8125f, 6.0939f, 3.1622f, 6.0939f, 3.5938f)
                curveTo(6.0939f, 4.0253f, 6.4436f, 4.375f, 6.8751f, 4.375f)
                close()
            }
        }.build()

        return _mountainView!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // Icon applies the current content colour as a tint by default, so the path's white fill
        // does not show as white in the preview.
        Icon(
            imageVector = Icons.Outlined.MountainView,
            contentDescription = null,
        )
    }
}
