/*
 * Creates the Home icon on the first access of Icons.Filled.Home and keeps it in a private field
 * for every later read. The shape is one even-odd path with two subpaths, placed in a group. The
 * first subpath is an outline with an opening cut into its base, and the second is a smaller block
 * inside that opening.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

private var _home: ImageVector? = null

public val Icons.Filled.Home: ImageVector
    get() {
        if (_home != null) {
            return _home!!
        }
        _home =
            ImageVector.Builder(
                name = "Home",
                defaultWidth = 33.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 33.0f,
                viewportHeight = 32.0f,
            ).apply {
                // A group with default arguments applies no rotation, scale or translation, so the
                // path draws in plain viewport coordinates.
                group {
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // First subpath: a peak at (16.8169, 3) with eaves at x 2.8169 and
                        // 30.8169, and walls down to y 29. It also traces an opening from x
                        // 12.3169 to 21.3169 whose top curves up to y 20.
                        moveTo(2.8169f, 17.0f)
                        lineTo(16.8169f, 3.0f)
                        lineTo(30.8169f, 17.0f)
                        horizontalLineTo(26.8169f)
                        verticalLineTo(27.0f)
                        curveTo(26.8169f, 28.104f, 25.9209f, 29.0f, 24.8169f, 29.0f)
                        horizontalLineTo(21.3169f)
                        verticalLineTo(22.913f)
                        curveTo(21.3169f, 21.307f, 20.0099f, 20.0f, 18.4039f, 20.0f)
                        horizontalLineTo(15.2299f)
                        curveTo(13.6239f, 20.0f, 12.3169f, 21.307f, 12.3169f, 22.913f)
                        verticalLineTo(29.0f)
                        horizontalLineTo(8.8169f)
                        curveTo(7.7129f, 29.0f, 6.8169f, 28.104f, 6.8169f, 27.0f)
                        verticalLineTo(17.0f)
                        horizontalLineTo(2.8169f)
                        close()
                        // The second subpath spans x 14.3168..19.3168 and y 22..29, inside the
                        // opening, so EvenOdd covers it once and fills it. This leaves about a
                        // 2-unit gap to the opening on each side and at the top.
                        moveTo(15.2298f, 22.0f)
                        horizontalLineTo(18.4038f)
                        curveTo(18.9078f, 22.0f, 19.3168f, 22.409f, 19.3168f, 22.913f)
                        verticalLineTo(29.0f)
                        horizontalLineTo(14.3168f)
                        verticalLineTo(22.913f)
                        curveTo(14.3168f, 22.409f, 14.7258f, 22.0f, 15.2298f, 22.0f)
                        close()
                    }
                }
            }.build()
        return _home!!
    }
