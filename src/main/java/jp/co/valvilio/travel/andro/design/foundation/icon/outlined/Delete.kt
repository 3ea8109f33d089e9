/*
 * Builds a 32 by 32 trash-can vector from five contours of one filled path. The contours are a lid
 * bar with a half-circle handle, a U-shaped body that is open at the top, and three vertical slats
 * inside it. The getter builds the ImageVector on the first read, stores it in a file-private
 * variable and returns that instance afterwards. A private preview shows it inside TravelTheme in
 * light and dark modes.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until Delete is first read; only its getter assigns it, and nothing clears it afterwards.
 */
private var _delete: ImageVector? = null

@PreviewLightDark
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            Icons.Outlined.Delete,
            contentDescription = "Delete"
        )
    }
}

val Icons.Outlined.Delete: ImageVector
    get() {
        if (_delete != null) {
            return _delete!!
        }
        _delete = ImageVector.Builder(
            name = "Delete",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // The five contours do not overlap, so EvenOdd here fills exactly the area that
            // NonZero would.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Lid: a bar from x 4 to 28 between y 5 and 7. It is topped by a handle that is a
                // half circle of radius 3 around (16, 5); 1.657 is 3 × 0.5523.
                moveTo(16f, 2f)
                curveTo(17.657f, 2f, 19f, 3.343f, 19f, 5f)
                horizontalLineTo(28f)
                verticalLineTo(7f)
                horizontalLineTo(4f)
                verticalLineTo(5f)
                horizontalLineTo(13f)
                curveTo(13f, 3.343f, 14.343f, 2f, 16f, 2f)
                close()

                // Body: a U shape from x 6 to 26 that reaches down to y 30, with walls 2 units
                // thick (outer edge x 6, inner edge x 8). The bottom corners are arcs of radius 2,
                // where 1.104 is 2 × 0.552. The top at y 9 stays open, 2 units below the lid.
                moveTo(24f, 9f)
                verticalLineTo(28f)
                horizontalLineTo(8f)
                verticalLineTo(9f)
                horizontalLineTo(6f)
                verticalLineTo(28f)
                curveTo(6f, 29.104f, 6.896f, 30f, 8f, 30f)
                horizontalLineTo(24f)
                curveTo(25.104f, 30f, 26f, 29.104f, 26f, 28f)
                verticalLineTo(9f)
                horizontalLineTo(24f)
                close()

                // The first of three slats, each 2 units wide from y 11 to 26, placed at x 11, 19
                // and 15 in that order. Each slat is 3 units from the nearer inner wall and 2
                // units from its neighbour, so none of them touches the body.
                moveTo(11f, 26f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                horizontalLineTo(11f)
                verticalLineTo(26f)
                close()

                moveTo(21f, 26f)
                horizontalLineTo(19f)
                verticalLineTo(11f)
                horizontalLineTo(21f)
                verticalLineTo(26f)
                close()

                moveTo(15f, 26f)
                horizontalLineTo(17f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                verticalLineTo(26f)
                close()
            }
        }.build()
        return _delete!!
    }
