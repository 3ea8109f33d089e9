/*
 * Builds a small solid square as a vector icon on Icons.Filled; the getter builds it on first read
 * and keeps it in the private _bulletPoint for later reads.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

val Icons.Filled.BulletPoint: ImageVector
    get() {
        if (_bulletPoint != null) {
            return _bulletPoint!!
        }
        // The viewport is 9 units but the default size is 8dp, so each unit renders at 8/9 dp and
        // the 8-unit square comes out about 7.1dp wide.
        _bulletPoint = ImageVector.Builder(
            name = "BulletPoint",
            defaultWidth = 8.dp,
            defaultHeight = 8.dp,
            viewportWidth = 9f,
            viewportHeight = 9f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The square runs from (0.5, 0.43) to (8.5, 8.43), leaving about half a unit free
                // on each side of the 9-unit viewport.
                moveTo(0.5f, 0.42993f)
                horizontalLineToRelative(8f)
                verticalLineToRelative(8f)
                horizontalLineToRelative(-8f)
                close()
            }
        }.build()
        return _bulletPoint!!
    }

private var _bulletPoint: ImageVector? = null
