/*
 * Defines a vector icon as an extension property on the Icons.Outlined holder, plus a design-time
 * preview. The getter builds the ImageVector on first read, stores it in the file-private
 * variable, and returns that same instance on later reads. Its single even-odd path is made of
 * three closed subpaths whose overlapping areas cancel out, so the fill draws outlines rather than
 * solid shapes.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.GolfCourse: ImageVector
    get() {
        // Returns the stored vector so the path is built only on the first read.
        if (_golfCourse != null) {
            return _golfCourse!!
        }
        // The viewport is the same as the default size, 32 by 32, so one path unit draws as one dp
        // at default size.
        _golfCourse = Builder(
            name = "GolfCourse",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Stroke is null, so the width, cap, join and miter values have no effect and only the
            // fill is drawn.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the inner boundary, spanning x 4.78 to 27.22 and y 18.38 to 28.00. With
                // the outer curve from the third subpath (x 2.78 to 29.22, y 16.38 to 30.00),
                // even-odd filling leaves a band 2 units thick.
                moveTo(x = 15.9999f, y = 28.0003f)
                curveTo(9.3879f, 28.0003f, 4.7799f, 25.4643f, 4.7799f, 23.1883f)
                curveTo(4.7799f, 21.8673f, 6.3389f, 20.4633f, 8.9319f, 19.5143f)
                verticalLineTo(23.2933f)
                horizontalLineTo(10.9319f)
                verticalLineTo(18.9283f)
                curveTo(12.4239f, 18.5853f, 14.1279f, 18.3763f, 15.9999f, 18.3763f)
                curveTo(22.6119f, 18.3763f, 27.2199f, 20.9123f, 27.2199f, 23.1883f)
                curveTo(27.2199f, 25.4643f, 22.6119f, 28.0003f, 15.9999f, 28.0003f)
                close()
                // This triangle lies inside the third subpath's outline, so even-odd filling makes
                // it a hole inside the pennant.
                moveTo(10.9319f, 4.6233f)
                lineTo(16.7769f, 7.5683f)
                lineTo(10.9319f, 8.8693f)
                verticalLineTo(4.6233f)
                close()
                moveTo(15.9999f, 16.3763f)
                curveTo(14.1939f, 16.3763f, 12.4859f, 16.5573f, 10.9319f, 16.8803f)
                verticalLineTo(10.9183f)
                lineTo(19.9459f, 8.9123f)
                curveTo(20.3589f, 8.8203f, 20.6699f, 8.4793f, 20.7219f, 8.0593f)
                curveTo(20.7739f, 7.6403f, 20.5569f, 7.2323f, 20.1799f, 7.0423f)
                lineTo(10.3819f, 2.1063f)
                curveTo(10.0699f, 1.9513f, 9.7029f, 1.9673f, 9.4069f, 2.1483f)
                curveTo(9.1109f, 2.3313f, 8.9319f, 2.6533f, 8.9319f, 3.0003f)
                verticalLineTo(17.4093f)
                curveTo(5.2139f, 18.6023f, 2.7799f, 20.7193f, 2.7799f, 23.1883f)
                curveTo(2.7799f, 27.0083f, 8.5869f, 30.0003f, 15.9999f, 30.0003f)
                curveTo(23.4129f, 30.0003f, 29.2199f, 27.0083f, 29.2199f, 23.1883f)
                curveTo(29.2199f, 19.3683f, 23.4129f, 16.3763f, 15.9999f, 16.3763f)
                close()
            }
        }.build()
        // The non-null assertion cannot fail here because the assignment above always runs first.
        return _golfCourse!!
    }

/**
 * This is null until the first read, and nothing in this file clears it.
 */
private var _golfCourse: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // Material3 Icon tints with LocalContentColor by default, so the preview shows the theme's
    // color rather than the path's 0xFF333333 fill.
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.GolfCourse,
            contentDescription = "",
        )
    }
}
