/*
 * Defines a single-colour vector icon as an extension property on Icons.Colored: one path, built
 * on first read and kept in a file-private variable so later reads return the same ImageVector.
 * The preview draws it through Image, which shows the path's own fill with no tint.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

// Built on first access and cached afterwards.
private var _rakutenRoom: ImageVector? = null

val Icons.Colored.RakutenRoom: ImageVector
    get() {
        // Null only before the first read; after that this returns the stored vector and skips the
        // builder below.
        if (_rakutenRoom != null) return _rakutenRoom!!
        // Viewport and default size are both 33 by 32, so at default size one path unit is one dp.
        _rakutenRoom = ImageVector.Builder(
            name = "Rakutenroom",
            defaultWidth = 33.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 33.0f,
            viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFC61E79)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour, traced clockwise on screen: down the right side first, then back
                // along the bottom to the straight left edge at x 3.5 and up to y 2.
                moveTo(14.289f, 2.0f)
                curveTo(19.289f, 2.129f, 23.367f, 6.139f, 23.367f, 11.118f)
                curveTo(23.367f, 15.257f, 20.604f, 18.684f, 16.789f, 19.848f)
                curveTo(18.105f, 21.594f, 20.013f, 23.469f, 22.184f, 24.051f)
                curveTo(23.236f, 24.374f, 24.289f, 24.309f, 25.407f, 23.856f)
                curveTo(25.999f, 24.826f, 26.723f, 25.732f, 27.644f, 26.508f)
                curveTo(28.236f, 27.154f, 28.893f, 27.672f, 29.617f, 28.19f)
                curveTo(27.578f, 29.418f, 25.472f, 30.0f, 23.367f, 30.0f)
                curveTo(22.446f, 30.0f, 21.394f, 29.871f, 20.473f, 29.612f)
                curveTo(15.144f, 28.19f, 11.395f, 23.211f, 10.079f, 20.947f)
                verticalLineTo(28.577f)
                horizontalLineTo(3.5f)
                verticalLineTo(2.0f)
                horizontalLineTo(14.289f)
                close()
                // Inner contour runs the other way round, so under NonZero its winding cancels the
                // outer one's and this area stays a hole; reversing its direction would fill it
                // in.
                moveTo(10.079f, 7.238f)
                verticalLineTo(14.351f)
                horizontalLineTo(13.763f)
                curveTo(15.67f, 14.351f, 17.118f, 12.799f, 17.184f, 10.859f)
                curveTo(17.184f, 9.049f, 15.933f, 7.238f, 14.025f, 7.238f)
                horizontalLineTo(10.079f)
                close()
            }
        }.build()
        return _rakutenRoom!!
    }

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.Colored.RakutenRoom, contentDescription = "")
    }
}
