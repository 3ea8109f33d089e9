/*
 * Provides the Account icon as an extension on Icons.Filled. It is built once, on first read, as a
 * 26 by 26 vector and cached in a private file-level variable that later reads return unchanged.
 * The image is one closed outline filled with a single solid color using the even-odd rule.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

public val Icons.Filled.Account: ImageVector
    get() {
        if (_account != null) {
            return _account!!
        }
        _account = ImageVector.Builder(
            name = "Account",
            defaultWidth = 26.dp,
            defaultHeight = 26.dp,
            viewportWidth = 26f,
            viewportHeight = 26f
        ).apply {
            // The outline is balanced about x 12.9901, which is the x of its top point at y 1.625.
            // For example, the shoulder points 5.6621 and 20.3181 at y 15.445 average to (5.6621 +
            // 20.3181) / 2 = 12.9901.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(20.3181f, 15.445f)
                curveTo(19.2384f, 14.375f, 16.9334f, 13.295f, 15.8437f, 12.695f)
                curveTo(15.3839f, 12.435f, 15.2939f, 11.825f, 15.6538f, 11.435f)
                curveTo(16.7835f, 10.235f, 17.8687f, 9.215f, 17.8687f, 6.505f)
                curveTo(17.8687f, 4.065f, 16.2392f, 1.625f, 12.9901f, 1.625f)
                curveTo(9.741f, 1.625f, 8.1115f, 4.065f, 8.1115f, 6.505f)
                curveTo(8.1115f, 9.215f, 9.2165f, 10.225f, 10.3462f, 11.435f)
                curveTo(10.7061f, 11.825f, 10.6161f, 12.435f, 10.1562f, 12.695f)
                curveTo(9.0666f, 13.295f, 6.7418f, 14.375f, 5.6621f, 15.445f)
                curveTo(4.3225f, 16.805f, 4.1026f, 19.885f, 4.0626f, 22.755f)
                curveTo(4.0526f, 23.655f, 4.7824f, 24.385f, 5.6821f, 24.385f)
                // Flat bottom edge at y 24.385, between the lower-left corner curve and the
                // matching lower-right one.
                horizontalLineTo(20.3181f)
                curveTo(21.2178f, 24.385f, 21.9476f, 23.655f, 21.9376f, 22.755f)
                curveTo(21.8976f, 19.885f, 21.6777f, 16.815f, 20.3181f, 15.445f)
                close()
            }
        }.build()
        return _account!!
    }

private var _account: ImageVector? = null
