/*
 * Lazily builds and caches a 26 by 26 outlined icon of a head-and-shoulders silhouette. A single
 * even-odd path holds an inner silhouette and a larger outer one, so only the band between them,
 * about 1.6 units wide, is filled. The getter returns the cached vector when present and otherwise
 * builds and stores it.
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

/**
 * Null until the first read, then always holds the built vector, which later reads return
 * directly.
 */
private var _account: ImageVector? = null

val Icons.Outlined.Account: ImageVector
    get() {
        if (_account != null) {
            return _account!!
        }
        // The 26 dp default size matches the 26-unit viewport, so one viewport unit is one dp.
        _account = ImageVector.Builder(
            name = "Account",
            defaultWidth = 26.0.dp,
            defaultHeight = 26.0.dp,
            viewportWidth = 26.0f,
            viewportHeight = 26.0f
        ).apply {
            // Even-odd fill empties the area inside the inner silhouette whatever direction each
            // outline runs in. Because the inner outline is drawn first, swapping the order of the
            // two subpaths gives the same result.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The inner silhouette has its head top at y 3.255 and its base near y 22.77, with
                // its left edge at x 5.69.
                moveTo(5.692f, 22.775f)
                curveTo(5.712f, 21.515f, 5.752f, 17.675f, 6.8317f, 16.595f)
                curveTo(7.5415f, 15.885f, 8.8111f, 15.005f, 10.4207f, 14.115f)
                curveTo(11.0805f, 13.745f, 11.5204f, 13.115f, 11.6404f, 12.375f)
                curveTo(11.7603f, 11.625f, 11.5304f, 10.885f, 11.0105f, 10.325f)
                curveTo(10.2108f, 9.475f, 9.7609f, 8.875f, 9.7609f, 6.505f)
                curveTo(9.7609f, 5.005f, 10.6106f, 3.255f, 13.01f, 3.255f)
                curveTo(15.4093f, 3.255f, 16.2591f, 5.005f, 16.2591f, 6.505f)
                curveTo(16.2591f, 8.865f, 15.8092f, 9.465f, 15.0094f, 10.325f)
                curveTo(14.4896f, 10.875f, 14.2596f, 11.625f, 14.3796f, 12.375f)
                curveTo(14.4996f, 13.115f, 14.9394f, 13.755f, 15.5993f, 14.115f)
                curveTo(17.2088f, 15.005f, 18.4784f, 15.895f, 19.1882f, 16.595f)
                curveTo(20.2679f, 17.675f, 20.3179f, 21.515f, 20.3379f, 22.755f)
                lineTo(5.692f, 22.775f)
                close()
                // The outer silhouette has its head top at y 1.625, 1.63 above the inner one, and
                // its base at y 24.385, about 1.6 below. This spacing sets the stroke-like band
                // width.
                moveTo(20.3179f, 15.445f)
                curveTo(19.2382f, 14.375f, 17.4587f, 13.295f, 16.369f, 12.695f)
                curveTo(15.9092f, 12.435f, 15.8192f, 11.825f, 16.1791f, 11.435f)
                curveTo(17.3088f, 10.235f, 17.8686f, 9.215f, 17.8686f, 6.505f)
                curveTo(17.8686f, 4.065f, 16.2391f, 1.625f, 12.99f, 1.625f)
                curveTo(9.7409f, 1.625f, 8.1114f, 4.065f, 8.1114f, 6.505f)
                curveTo(8.1114f, 9.215f, 8.6712f, 10.225f, 9.8009f, 11.435f)
                curveTo(10.1608f, 11.825f, 10.0708f, 12.435f, 9.6109f, 12.695f)
                curveTo(8.5212f, 13.295f, 6.7417f, 14.375f, 5.662f, 15.445f)
                curveTo(4.3224f, 16.805f, 4.1025f, 19.885f, 4.0625f, 22.755f)
                // Curves round off the base corners of the outer outline around (5.68, 24.385) and
                // (20.32, 24.385).
                curveTo(4.0525f, 23.655f, 4.7823f, 24.385f, 5.682f, 24.385f)
                horizontalLineTo(20.3179f)
                curveTo(21.2177f, 24.385f, 21.9475f, 23.655f, 21.9375f, 22.755f)
                curveTo(21.8975f, 19.885f, 21.6776f, 16.815f, 20.3179f, 15.445f)
                close()
            }
        }.build()

        return _account!!
    }
