/*
 * Defines the filled eye icon as a cached Compose ImageVector, plus a preview composable. The
 * getter builds one 32 by 32 even-odd path on first access and keeps it in a file-level variable.
 * It returns that instance on every later read, and IconPreview renders it inside TravelTheme and
 * TravelSurface.
 */
@file:JvmName("EyeKt")

package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until Icons.Filled.Eye is first read. After that, it holds the vector that every later read
 * returns.
 */
private var cachedEye: ImageVector? = null

@Suppress("UnusedReceiverParameter")
public val Icons.Filled.Eye: ImageVector
    get() {
        if (cachedEye != null) return cachedEye!!
        cachedEye = ImageVector.Builder(
            name = "EyeFilled",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values draw nothing and
            // only the opaque fill shows. EvenOdd leaves the pupil circle unfilled, because it
            // lies inside the outline.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The pupil is a circle of radius 4 centred at (16, 16), built from four quarter
                // curves whose control points sit 2.209 from each end.
                moveTo(x = 16f, y = 20f)
                curveTo(x1 = 13.791f, y1 = 20f, x2 = 12f, y2 = 18.209f, x3 = 12f, y3 = 16f)
                curveTo(x1 = 12f, y1 = 13.791f, x2 = 13.791f, y2 = 12f, x3 = 16f, y3 = 12f)
                curveTo(x1 = 18.209f, y1 = 12f, x2 = 20f, y2 = 13.791f, x3 = 20f, y3 = 16f)
                curveTo(x1 = 20f, y1 = 18.209f, x2 = 18.209f, y2 = 20f, x3 = 16f, y3 = 20f)
                close()
                // The outline is an almond running from (2, 16) to (30, 16) and spanning y 6 to
                // 26. Its top and bottom halves each use two curves that meet at the pointed
                // corners.
                moveTo(x = 16f, y = 6f)
                curveTo(x1 = 6f, y1 = 6f, x2 = 2f, y2 = 16f, x3 = 2f, y3 = 16f)
                curveTo(x1 = 2f, y1 = 16f, x2 = 6f, y2 = 26f, x3 = 16f, y3 = 26f)
                curveTo(x1 = 26f, y1 = 26f, x2 = 30f, y2 = 16f, x3 = 30f, y3 = 16f)
                curveTo(x1 = 30f, y1 = 16f, x2 = 26f, y2 = 6f, x3 = 16f, y3 = 6f)
                close()
            }
        }.build()
        return cachedEye!!
    }

@Composable
private fun IconPreview() {
    TravelTheme {
        TravelSurface {
            TravelIcon(IconResource.ImageVector(Icons.Filled.Eye))
        }
    }
}
