/*
 * Builds a 32 by 32 vector icon from one even-odd path and caches it in _luggage on the first
 * read, so later reads return the same ImageVector. Two window rectangles come first, followed by
 * the outline that contains them. A file-private preview renders the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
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
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.Luggage: ImageVector
    get() {
        // The null check keeps the build to the first read. The !! is required because a mutable
        // top-level var cannot be smart-cast.
        if (_luggage != null) {
            return _luggage!!
        }
        _luggage = ImageVector.Builder(
            name = "Luggage",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // The third subpath is the filled outline. The first two rectangles lie inside it, so
            // even-odd fill turns them into holes.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The upper window spans x 9.615 to 22.386 and y 9.4259 to 18.5389. The body's
                // edges at x 7.614 and 24.386 and at y 7.4259 leave about 2 units of wall around
                // it.
                moveTo(9.615f, 18.5389f)
                horizontalLineTo(22.386f)
                verticalLineTo(9.4259f)
                horizontalLineTo(9.615f)
                verticalLineTo(18.5389f)
                close()
                // The lower window spans y 20.5389 to 25.5389. It ends 2 units above the body
                // bottom at 27.5389 and starts 2 units below the upper window, leaving a 2-unit
                // divider bar between them.
                moveTo(9.615f, 25.5389f)
                horizontalLineTo(22.386f)
                verticalLineTo(20.5389f)
                horizontalLineTo(9.615f)
                verticalLineTo(25.5389f)
                close()
                // Traces the handle (x 12.743 to 19.257, y 2.0759 to 4.0759) and its 2-unit stem
                // from x 15 to 17 down to the body top. It then traces the body from x 7.614 to
                // 24.386 with 1-unit rounded corners. Two 2-unit legs run down to y 29.9999.
                moveTo(23.386f, 7.4259f)
                horizontalLineTo(17f)
                verticalLineTo(4.0759f)
                horizontalLineTo(19.257f)
                verticalLineTo(2.0759f)
                horizontalLineTo(12.743f)
                verticalLineTo(4.0759f)
                horizontalLineTo(15f)
                verticalLineTo(7.4259f)
                horizontalLineTo(8.614f)
                curveTo(8.061f, 7.4259f, 7.614f, 7.8729f, 7.614f, 8.4259f)
                verticalLineTo(26.5389f)
                curveTo(7.614f, 27.0919f, 8.061f, 27.5389f, 8.614f, 27.5389f)
                horizontalLineTo(10.614f)
                verticalLineTo(29.9999f)
                horizontalLineTo(12.614f)
                verticalLineTo(27.5389f)
                horizontalLineTo(19.386f)
                verticalLineTo(29.9999f)
                horizontalLineTo(21.386f)
                verticalLineTo(27.5389f)
                horizontalLineTo(23.386f)
                curveTo(23.938f, 27.5389f, 24.386f, 27.0919f, 24.386f, 26.5389f)
                verticalLineTo(8.4259f)
                curveTo(24.386f, 7.8729f, 23.938f, 7.4259f, 23.386f, 7.4259f)
                close()
            }
        }.build()

        return _luggage!!
    }

private var _luggage: ImageVector? = null

/**
 * Renders the icon at TravelTheme.iconSize.large1 inside TravelTheme for the IDE preview. Being
 * private keeps it from clashing with same-named previews elsewhere in the package.
 */
@Preview(widthDp = 24, heightDp = 24)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.Luggage,
            contentDescription = null,
            Modifier.size(TravelTheme.iconSize.large1)
        )
    }
}
