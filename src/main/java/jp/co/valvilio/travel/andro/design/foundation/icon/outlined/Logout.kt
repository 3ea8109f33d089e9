/*
 * Builds a 32 by 32 vector icon from one even-odd path with two subpaths and caches it in _logout
 * on the first read. A file-private preview renders the icon inside TravelTheme.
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

public val Icons.Outlined.Logout: ImageVector
    get() {
        // The cached instance is returned once it has been built. The !! is needed since a mutable
        // top-level var cannot be smart-cast.
        if (_logout != null) {
            return _logout!!
        }
        _logout = ImageVector.Builder(
            name = "Logout",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // One contour traces both the outer and inner edges of a 2-unit frame from x 2 to
                // 20 and y 3 to 29. It leaves the right wall open between y 13 and 19. The corners
                // have radius 2, with control points 1.104 units from their ends.
                moveTo(4f, 27f)
                horizontalLineTo(18f)
                verticalLineTo(19f)
                horizontalLineTo(20f)
                verticalLineTo(27f)
                curveTo(20f, 28.104f, 19.104f, 29f, 18f, 29f)
                horizontalLineTo(4f)
                curveTo(2.896f, 29f, 2f, 28.104f, 2f, 27f)
                verticalLineTo(5f)
                curveTo(2f, 3.896f, 2.896f, 3f, 4f, 3f)
                horizontalLineTo(18f)
                curveTo(19.104f, 3f, 20f, 3.896f, 20f, 5f)
                verticalLineTo(13f)
                horizontalLineTo(18f)
                verticalLineTo(5f)
                horizontalLineTo(4f)
                verticalLineTo(27f)
                close()
                // The arrow head runs from x 23 to its tip at (30, 16), and its shaft at y 15 to
                // 17 reaches back to x 9. The shaft passes through the frame's opening at y 13 to
                // 19, so the two subpaths never overlap and even-odd fill cuts nothing out of
                // either. If the shaft were moved outside that opening, a hole would appear where
                // it crosses the wall.
                moveTo(23f, 11f)
                lineTo(30f, 16f)
                lineTo(23f, 21f)
                verticalLineTo(17f)
                horizontalLineTo(9f)
                verticalLineTo(15f)
                horizontalLineTo(23f)
                verticalLineTo(11f)
                close()
            }
        }.build()

        return _logout!!
    }

private var _logout: ImageVector? = null

/**
 * Wraps the icon in TravelTheme and sizes it with TravelTheme.iconSize.large1 for the IDE preview,
 * inside a 24 by 24 dp frame.
 */
@Preview(widthDp = 24, heightDp = 24)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.Logout,
            contentDescription = null,
            Modifier.size(TravelTheme.iconSize.large1)
        )
    }
}
