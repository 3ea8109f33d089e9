/*
 * Builds a 32 by 32 dark grey vector image the first time Icons.Outlined.Plane is read, and caches
 * it in a private field so later reads skip the builder. The image is one EvenOdd path with two
 * closed subpaths: an inner contour drawn first and an outer contour around it. The area between
 * the two contours is filled, and the inside of the inner contour is left empty.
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
 * Set by the getter on its first run. Null only before that.
 */
private var _plane: ImageVector? = null

val Icons.Outlined.Plane: ImageVector
    get() {
        // Cache check: a non-null field short-circuits the build.
        if (_plane != null) return _plane!!

        // 32 viewport units across a 32dp default size, so one unit is 1dp at the default size.
        _plane = ImageVector.Builder(
            name = "Plane",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // One path with EvenOdd fill. Any point inside both subpaths is crossed twice and left
            // unfilled, so the inner contour reads as a hole whichever way it winds, and the order
            // of the two subpaths does not matter.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner contour, closed back at its start (22.2753, 11.423). Its points fall
                // inside the outer contour that begins at the second moveTo.
                moveTo(22.2753f, 11.423f)
                lineTo(21.5473f, 12.151f)
                lineTo(21.7163f, 13.166f)
                lineTo(24.0123f, 26.939f)
                lineTo(18.5783f, 18.541f)
                lineTo(17.2343f, 16.464f)
                lineTo(15.4853f, 18.213f)
                lineTo(10.5273f, 23.171f)
                curveTo(10.3003f, 23.398f, 9.9993f, 23.523f, 9.6773f, 23.523f)
                curveTo(9.3573f, 23.523f, 9.0563f, 23.398f, 8.8293f, 23.171f)
                curveTo(8.6023f, 22.944f, 8.4773f, 22.643f, 8.4773f, 22.321f)
                curveTo(8.4773f, 22.001f, 8.6023f, 21.699f, 8.8293f, 21.473f)
                lineTo(13.7873f, 16.515f)
                lineTo(15.5363f, 14.765f)
                lineTo(13.4593f, 13.422f)
                lineTo(5.0613f, 7.988f)
                lineTo(18.8343f, 10.283f)
                lineTo(19.8493f, 10.452f)
                lineTo(20.5773f, 9.725f)
                lineTo(23.1643f, 7.138f)
                curveTo(25.2463f, 5.056f, 26.7423f, 4f, 27.6123f, 4f)
                curveTo(27.7123f, 4f, 27.7713f, 4.012f, 27.8793f, 4.12f)
                curveTo(28.0213f, 4.262f, 28.5433f, 5.155f, 24.8623f, 8.836f)
                lineTo(22.2753f, 11.423f)
                close()
                // Outer contour, starting and ending at (27.6123, 2). The last curve already lands
                // on the start point, so close adds only a zero-length segment.
                moveTo(27.6123f, 2f)
                curveTo(25.4723f, 2f, 22.9243f, 4.548f, 21.7503f, 5.724f)
                curveTo(21.7503f, 5.724f, 19.9273f, 7.546f, 19.1633f, 8.311f)
                lineTo(4.7253f, 5.904f)
                curveTo(4.6093f, 5.885f, 4.4923f, 5.875f, 4.3753f, 5.875f)
                curveTo(3.8143f, 5.875f, 3.2693f, 6.097f, 2.8663f, 6.5f)
                lineTo(2.3123f, 7.054f)
                curveTo(1.8323f, 7.534f, 1.9173f, 8.335f, 2.4873f, 8.704f)
                lineTo(12.3733f, 15.101f)
                curveTo(11.3163f, 16.157f, 10.1583f, 17.315f, 9.2253f, 18.248f)
                lineTo(5.5693f, 17.334f)
                curveTo(4.8413f, 17.152f, 4.0723f, 17.365f, 3.5433f, 17.895f)
                lineTo(3.0543f, 18.384f)
                curveTo(2.5783f, 18.86f, 2.6563f, 19.652f, 3.2163f, 20.026f)
                lineTo(6.4883f, 22.207f)
                curveTo(6.4583f, 23.065f, 6.7603f, 23.931f, 7.4153f, 24.585f)
                curveTo(8.0403f, 25.21f, 8.8593f, 25.523f, 9.6773f, 25.523f)
                curveTo(9.7163f, 25.523f, 9.7543f, 25.513f, 9.7933f, 25.512f)
                lineTo(11.9743f, 28.783f)
                curveTo(12.3473f, 29.344f, 13.1403f, 29.422f, 13.6163f, 28.946f)
                lineTo(14.1053f, 28.457f)
                curveTo(14.6343f, 27.927f, 14.8473f, 27.158f, 14.6663f, 26.431f)
                lineTo(13.7523f, 22.775f)
                lineTo(16.8993f, 19.627f)
                lineTo(23.2963f, 29.513f)
                curveTo(23.5033f, 29.833f, 23.8463f, 30f, 24.1933f, 30f)
                curveTo(24.4633f, 30f, 24.7353f, 29.899f, 24.9463f, 29.688f)
                lineTo(25.5003f, 29.134f)
                curveTo(25.9873f, 28.647f, 26.2093f, 27.954f, 26.0953f, 27.275f)
                lineTo(23.6893f, 12.837f)
                lineTo(26.2763f, 10.251f)
                curveTo(27.7853f, 8.741f, 31.5573f, 4.969f, 29.2943f, 2.706f)
                curveTo(28.7943f, 2.2060f, 28.2183f, 2.0f, 27.6123f, 2.0f)
                close()
            }
        }.build()

        // Returns the field's instance to every caller.
        return _plane!!
    }
