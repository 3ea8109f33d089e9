/*
 * Provides a meal glyph as an extension property on Icons.Outlined. It is a 32 by 32 unit
 * ImageVector made of four opaque filled paths. The getter reads the private _meal field first and
 * runs the builder only while that field is null, so every later read returns the same ImageVector
 * object. The preview composable reads the property inside TravelTheme, which takes the same
 * build-then-store path as app code.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Built on first access and cached afterwards.
private var _meal: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        // Material3 Icon tints the vector with the current content colour by default. On screen,
        // that tint replaces the 0xFF333333 fill set below, which shows only where the vector is
        // drawn untinted.
        Icon(imageVector = Icons.Outlined.Meal, contentDescription = null)
    }
}

val Icons.Outlined.Meal: ImageVector
    get() {
        _meal?.let {
            return it
        }
        _meal = ImageVector.Builder(
            name = "Meal",
            viewportWidth = 32f,
            viewportHeight = 32f,
            defaultWidth = 32.dp,
            defaultHeight = 32.dp
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = NonZero
            ) {
                // First outline: a 2-unit-wide bar from x 25 to 27 running down to y 30. A curved
                // section on its left reaches out to x 18.42 and ends in a ledge between y 19.21
                // and 21.21. The ledge stops at x 23.01, so the curve joins the bar only at the
                // top.
                moveTo(x = 22.9336f, y = 2.7839f)
                curveTo(x1 = 24.6306f, y1 = 1.5529f, x2 = 26.1426f, y2 = 1.9929f, x3 = 26.3106f, y3 = 2.0499f)
                curveTo(x1 = 26.7216f, y1 = 2.1839f, x2 = 26.9996f, y2 = 2.5679f, x3 = 26.9996f, y3 = 2.9999f)
                verticalLineTo(y = 29.9999f)
                horizontalLineTo(x = 24.9996f)
                verticalLineTo(y = 3.9799f)
                curveTo(x1 = 24.7296f, y1 = 4.0439f, x2 = 24.3966f, y2 = 4.1809f, x3 = 24.0396f, y3 = 4.4549f)
                curveTo(x1 = 22.7266f, y1 = 5.4599f, x2 = 20.5526f, y2 = 8.7129f, x3 = 20.4226f, y3 = 19.2129f)
                horizontalLineTo(x = 23.0116f)
                verticalLineTo(y = 21.2129f)
                horizontalLineTo(x = 19.4166f)
                curveTo(x1 = 18.8646f, y1 = 21.2129f, x2 = 18.4166f, y2 = 20.7659f, x3 = 18.4166f, y3 = 20.2129f)
                curveTo(x1 = 18.4166f, y1 = 10.8209f, x2 = 19.9366f, y2 = 4.9579f, x3 = 22.9336f, y3 = 2.7839f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = NonZero
            ) {
                // Second outline: a U with two 2-unit arms (x 4 to 6 and 14.25 to 16.25) from y 2
                // down to 8.61. The arms are joined by arcs centred near x 10.12 and continue as a
                // 2-unit stem (x 9.12 to 11.12) down to y 30.
                moveTo(x = 11.1241f, y = 14.6407f)
                curveTo(x1 = 14.0251f, y1 = 14.1607f, x2 = 16.2471f, y2 = 11.6417f, x3 = 16.2471f, y3 = 8.6067f)
                verticalLineTo(y = 1.9997f)
                horizontalLineTo(x = 14.2471f)
                verticalLineTo(y = 8.6067f)
                curveTo(x1 = 14.2471f, y1 = 10.8797f, x2 = 12.3971f, y2 = 12.7297f, x3 = 10.1241f, y3 = 12.7297f)
                curveTo(x1 = 7.8501f, y1 = 12.7297f, x2 = 6.0001f, y2 = 10.8797f, x3 = 6.0001f, y3 = 8.6067f)
                verticalLineTo(y = 1.9997f)
                horizontalLineTo(x = 4.0001f)
                verticalLineTo(y = 8.6067f)
                curveTo(x1 = 4.0001f, y1 = 11.6417f, x2 = 6.2221f, y2 = 14.1617f, x3 = 9.1241f, y3 = 14.6407f)
                verticalLineTo(y = 29.9997f)
                horizontalLineTo(x = 11.1241f)
                verticalLineTo(y = 14.6407f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = NonZero
            ) {
                // The third and fourth outlines are the same 2-unit bar shifted 3.416 units in x
                // (7.42 to 9.42, then 10.83 to 12.83). Each runs from y 2 to a rounded bottom at
                // 10.76. Both lie inside the U's inner arc of radius about 4.12, so they never
                // touch it.
                moveTo(x = 9.4161f, y = 9.7608f)
                curveTo(x1 = 9.4161f, y1 = 10.3138f, x2 = 8.9691f, y2 = 10.7608f, x3 = 8.4161f, y3 = 10.7608f)
                curveTo(x1 = 7.8631f, y1 = 10.7608f, x2 = 7.4161f, y2 = 10.3138f, x3 = 7.4161f, y3 = 9.7608f)
                verticalLineTo(y = 1.9998f)
                horizontalLineTo(x = 9.4161f)
                verticalLineTo(y = 9.7608f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = NonZero
            ) {
                moveTo(x = 12.8321f, y = 9.7608f)
                curveTo(x1 = 12.8321f, y1 = 10.3138f, x2 = 12.3851f, y2 = 10.7608f, x3 = 11.8321f, y3 = 10.7608f)
                curveTo(x1 = 11.2791f, y1 = 10.7608f, x2 = 10.8321f, y2 = 10.3138f, x3 = 10.8321f, y3 = 9.7608f)
                verticalLineTo(y = 1.9998f)
                horizontalLineTo(x = 12.8321f)
                verticalLineTo(y = 9.7608f)
                close()
            }
        }.build()

        return _meal!!
    }
