/*
 * Builds a five-colour 33 by 32 dp vector icon on Icons.Colored the first time it is read, and
 * previews it with padding. The getter adds five closed filled paths whose outlines meet at shared
 * points. The built ImageVector is stored in a private file-level field, and that instance is
 * returned on every later read. The preview reads the property, so it goes through the same cache
 * as any other caller.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

public val Icons.Colored.GoogleMap: ImageVector
    get() {
        // Cache hit; nothing in this file resets the field once it is set.
        if (_googleMap != null) {
            return _googleMap!!
        }
        // The viewport matches the default dp size, so one path unit is one dp.
        _googleMap = Builder(name = "GoogleMap", defaultWidth = 33.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 33.0f, viewportHeight = 32.0f).apply {
            // Bottom region, with its lowest point at (16.496, 30.0). Its straight upper edge runs
            // from (25.234, 7.266) down to (12.08, 22.743), a point the next path also passes
            // through.
            path(fill = SolidColor(Color(0xFF34A853)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                moveTo(12.08f, 22.743f)
                curveTo(12.951f, 23.823f, 13.838f, 25.181f, 14.303f, 26.002f)
                curveTo(14.868f, 27.069f, 15.103f, 27.789f, 15.523f, 29.079f)
                curveTo(15.769f, 29.786f, 16.004f, 30.0f, 16.496f, 30.0f)
                curveTo(17.033f, 30.0f, 17.279f, 29.64f, 17.468f, 29.079f)
                curveTo(17.861f, 27.869f, 18.164f, 26.948f, 18.645f, 26.07f)
                curveTo(20.497f, 22.606f, 23.517f, 20.144f, 25.218f, 16.771f)
                curveTo(25.218f, 16.771f, 26.338f, 14.71f, 26.338f, 11.824f)
                curveTo(26.338f, 9.135f, 25.234f, 7.266f, 25.234f, 7.266f)
                lineTo(12.087f, 22.765f)
                lineTo(12.08f, 22.743f)
                close()
            }
            // Starts at (7.621, 16.406), where the last path starts and ends, and reaches (12.08,
            // 22.743), so it lies between the bottom and left regions.
            path(fill = SolidColor(Color(0xFFFBBC04)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                moveTo(7.621f, 16.406f)
                curveTo(8.681f, 18.799f, 10.701f, 20.896f, 12.08f, 22.743f)
                lineTo(19.389f, 14.149f)
                // These curves and the matching ones in the next path trace two sides of a loop
                // around roughly (16.5, 11.8). No path fills the area inside that loop, so it
                // stays unpainted.
                curveTo(19.389f, 14.149f, 18.357f, 15.49f, 16.493f, 15.49f)
                curveTo(14.415f, 15.49f, 12.724f, 13.848f, 12.724f, 11.774f)
                curveTo(12.724f, 10.347f, 13.581f, 9.358f, 13.581f, 9.358f)
                curveTo(8.203f, 10.151f, 8.501f, 11.444f, 7.605f, 16.401f)
                lineTo(7.621f, 16.406f)
                close()
            }
            path(fill = SolidColor(Color(0xFF4285F4)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                // Upper-right region. Its edge from (25.228, 7.259) to (19.389, 14.165) runs
                // beside the first path's corner at (25.234, 7.266) and the previous path's point
                // (19.389, 14.149).
                moveTo(19.481f, 2.449f)
                curveTo(21.918f, 3.226f, 23.986f, 4.865f, 25.228f, 7.259f)
                lineTo(19.389f, 14.165f)
                curveTo(19.389f, 14.165f, 20.247f, 13.171f, 20.247f, 11.749f)
                curveTo(20.247f, 9.632f, 18.445f, 8.034f, 16.5f, 8.034f)
                curveTo(14.654f, 8.034f, 13.604f, 9.358f, 13.604f, 9.358f)
                curveTo(14.052f, 8.346f, 18.684f, 2.793f, 19.488f, 2.451f)
                lineTo(19.481f, 2.449f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A73E8)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                // Top-left region, from (8.954, 5.488) over the top point (16.47, 2.0). Its inner
                // corner near (13.6, 9.35) touches the second and third regions.
                moveTo(8.954f, 5.488f)
                curveTo(10.407f, 3.773f, 12.953f, 2.0f, 16.47f, 2.0f)
                curveTo(18.169f, 2.0f, 19.458f, 2.447f, 19.458f, 2.447f)
                lineTo(13.597f, 9.353f)
                curveTo(13.202f, 9.141f, 9.345f, 6.162f, 8.954f, 5.478f)
                verticalLineTo(5.488f)
                close()
            }
            // Left region. Its start and end point (7.621, 16.406) is shared with the second path,
            // and its corner (13.604, 9.385) sits beside the top-left region's corner.
            path(fill = SolidColor(Color(0xFFEA4335)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                moveTo(7.621f, 16.406f)
                curveTo(7.621f, 16.406f, 6.663f, 14.519f, 6.663f, 11.802f)
                curveTo(6.663f, 9.226f, 7.679f, 6.969f, 8.961f, 5.51f)
                lineTo(13.604f, 9.385f)
                lineTo(7.628f, 16.406f)
                horizontalLineTo(7.621f)
                close()
            }
        }
        .build()

        return _googleMap!!
    }

/**
 * Cache for the getter; null until the icon is first built.
 */
private var _googleMap: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    // The 12 dp padding keeps the icon off the preview's edges.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.Colored.GoogleMap, contentDescription = "")
    }
}
