/*
 * Builds a 32 by 32 vector icon from one even-odd path made of four nested subpaths. It is cached
 * in _location2 on the first read, so later reads reuse the same ImageVector.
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

public val Icons.Outlined.Location2: ImageVector
    get() {
        // The cached value is returned when present. The !! below is required because a mutable
        // top-level var cannot be smart-cast.
        if (_location2 != null) {
            return _location2!!
        }
        _location2 = ImageVector.Builder(
            name = "Location2",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Even-odd fill counts how many subpaths enclose a point, whatever their order. The
            // centre (16, 13) lies inside all four (the radius 2 circle, the outer teardrop, the
            // radius 4 circle and the inner teardrop), so it stays empty. A point 3 units from the
            // centre lies inside three and is filled. A point at x 7 lies only in the outer
            // teardrop and is filled. The result is a 2-unit teardrop outline around a ring
            // between radii 2 and 4.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(16f, 15f)
                curveTo(14.896f, 15f, 14f, 14.104f, 14f, 13f)
                curveTo(14f, 11.896f, 14.896f, 11f, 16f, 11f)
                curveTo(17.104f, 11f, 18f, 11.896f, 18f, 13f)
                curveTo(18f, 14.104f, 17.104f, 15f, 16f, 15f)
                close()
                moveTo(16f, 3f)
                curveTo(10.478f, 3f, 6f, 7.477f, 6f, 13f)
                curveTo(6f, 20f, 16f, 29f, 16f, 29f)
                curveTo(16f, 29f, 26f, 20f, 26f, 13f)
                curveTo(26f, 7.477f, 21.522f, 3f, 16f, 3f)
                close()
                moveTo(16f, 17f)
                curveTo(18.206f, 17f, 20f, 15.206f, 20f, 13f)
                curveTo(20f, 10.794f, 18.206f, 9f, 16f, 9f)
                curveTo(13.794f, 9f, 12f, 10.794f, 12f, 13f)
                curveTo(12f, 15.206f, 13.794f, 17f, 16f, 17f)
                close()
                moveTo(16f, 5f)
                curveTo(20.411f, 5f, 24f, 8.589f, 24f, 13f)
                curveTo(24f, 17.056f, 19.062f, 23.021f, 16f, 26.188f)
                curveTo(12.938f, 23.021f, 8f, 17.056f, 8f, 13f)
                curveTo(8f, 8.589f, 11.589f, 5f, 16f, 5f)
                close()
            }
        }.build()

        return _location2!!
    }

private var _location2: ImageVector? = null
