/*
 * Builds a vector icon from three filled paths on a 32 by 33 viewport: a small ring, a
 * teardrop-shaped outline around it and a rounded bar along the bottom. The getter builds the
 * ImageVector on its first read and stores it in the file-private _location. Every later read
 * returns that same instance without rebuilding the paths.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * The null check must come before the builder; without it each access would allocate and rebuild
 * every path again.
 */
public val Icons.Outlined.Location: ImageVector
    get() {
        if (_location != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a
            // null check, even though the value was just tested.
            return _location!!
        }
        // Default size equals the viewport size, so at the default 32 by 33 dp one path unit maps
        // to one dp.
        _location = ImageVector.Builder(
            name = "Location",
            defaultWidth = 32.dp,
            defaultHeight = 33.dp,
            viewportWidth = 32f,
            viewportHeight = 33f
        ).apply {
            // Even-odd fill turns the inner circle into a hole: the outer subpath has radius 3.5
            // around (16, 13.7744) and the inner one radius 1.5, leaving a ring 2 units wide. Each
            // quarter arc is a cubic whose control points sit 0.5523 times the radius from its
            // ends, so 16 minus 3.5 times 0.5523 gives 14.067.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(12.5f, 13.7744f)
                curveTo(12.5f, 11.8414f, 14.067f, 10.2744f, 16f, 10.2744f)
                curveTo(17.933f, 10.2744f, 19.5f, 11.8414f, 19.5f, 13.7744f)
                curveTo(19.5f, 15.7074f, 17.933f, 17.2744f, 16f, 17.2744f)
                curveTo(14.067f, 17.2744f, 12.5f, 15.7074f, 12.5f, 13.7744f)
                close()
                moveTo(16f, 12.2744f)
                curveTo(15.1716f, 12.2744f, 14.5f, 12.946f, 14.5f, 13.7744f)
                curveTo(14.5f, 14.6028f, 15.1716f, 15.2744f, 16f, 15.2744f)
                curveTo(16.8284f, 15.2744f, 17.5f, 14.6028f, 17.5f, 13.7744f)
                curveTo(17.5f, 12.946f, 16.8284f, 12.2744f, 16f, 12.2744f)
                close()
            }
            // The outer teardrop spans x 7 to 25 and y 4.7744 to 25.7744. The inner one spans x
            // 9.5 to 22.5, from y 7.2744 down to its tip at 23.1653. Even-odd fill leaves a wall
            // 2.5 units thick at the top and sides.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(16f, 25.7744f)
                curveTo(17.8947f, 25.7744f, 25f, 19.5699f, 25f, 13.9619f)
                curveTo(25f, 8.8878f, 20.9706f, 4.7744f, 16f, 4.7744f)
                curveTo(11.0294f, 4.7744f, 7f, 8.8878f, 7f, 13.9619f)
                curveTo(7f, 19.5699f, 14.1053f, 25.7744f, 16f, 25.7744f)
                close()
                moveTo(19.3466f, 20.305f)
                curveTo(21.2339f, 18.1937f, 22.5f, 15.8285f, 22.5f, 13.9619f)
                curveTo(22.5f, 10.2197f, 19.5415f, 7.2744f, 16f, 7.2744f)
                curveTo(12.4585f, 7.2744f, 9.5f, 10.2197f, 9.5f, 13.9619f)
                curveTo(9.5f, 15.8285f, 10.7661f, 18.1937f, 12.6534f, 20.305f)
                curveTo(13.5506f, 21.3088f, 14.4822f, 22.1337f, 15.2521f, 22.6863f)
                curveTo(15.5531f, 22.9023f, 15.8051f, 23.0592f, 16f, 23.1653f)
                curveTo(16.1949f, 23.0592f, 16.4469f, 22.9023f, 16.7479f, 22.6863f)
                curveTo(17.5178f, 22.1337f, 18.4494f, 21.3088f, 19.3466f, 20.305f)
                close()
                moveTo(15.6861f, 23.3117f)
                lineTo(15.689f, 23.3106f)
                lineTo(15.6992f, 23.3076f)
                curveTo(15.6903f, 23.3107f, 15.686f, 23.3119f, 15.6861f, 23.3117f)
                close()
                moveTo(16.3008f, 23.3076f)
                curveTo(16.3094f, 23.31f, 16.3139f, 23.3115f, 16.3139f, 23.3117f)
                curveTo(16.3139f, 23.3117f, 16.3144f, 23.3118f, 16.3139f, 23.3117f)
                curveTo(16.3124f, 23.3113f, 16.3075f, 23.3099f, 16.3008f, 23.3076f)
                close()
            }
            // This is a single closed subpath, so the fill type does not change the result. Ends
            // of radius 1 round off the bar from x 8.5 to 23.5 and y 26.7744 to 28.7744. For
            // example, 9.5 minus 0.5523 gives the 8.9477 control point.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(9.5f, 26.7744f)
                curveTo(8.9477f, 26.7744f, 8.5f, 27.2221f, 8.5f, 27.7744f)
                curveTo(8.5f, 28.3267f, 8.9477f, 28.7744f, 9.5f, 28.7744f)
                lineTo(22.5f, 28.7744f)
                curveTo(23.0523f, 28.7744f, 23.5f, 28.3267f, 23.5f, 27.7744f)
                curveTo(23.5f, 27.2221f, 23.0523f, 26.7744f, 22.5f, 26.7744f)
                lineTo(9.5f, 26.7744f)
                close()
            }
        }.build()

        return _location!!
    }

/**
 * Holds the built icon, and stays null only until the first read of Location.
 */
private var _location: ImageVector? = null
