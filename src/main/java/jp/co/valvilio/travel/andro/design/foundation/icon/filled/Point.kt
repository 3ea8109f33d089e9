/*
 * Builds a 32 by 32 vector drawing from two filled paths and exposes it as an extension property
 * on Icons.Filled. It is built on the first read and cached in a private lateinit field. The
 * second path paints a disc with an inner outline cut out of it, and the first path paints a
 * smaller shape that sits inside that cut-out, so the two paths together form the figure. The
 * preview renders it within TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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

/**
 * Stays uninitialised until the first read of Icons.Filled.Point. The getter uses isInitialized to
 * decide whether it has to build the vector.
 */
private lateinit var _point: ImageVector

public val Icons.Filled.Point: ImageVector
    get() {
        if (::_point.isInitialized) {
            return _point
        }

        _point = ImageVector.Builder(
            name = "Point",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {

            // Small closed shape spanning about x 15.28 to 18.93 and y 12.43 to 16.13. It is drawn
            // before the disc, but both use one colour and this shape lies inside the disc's
            // cut-out, so the drawing order does not change what is seen.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(18.2803f, 12.89f)
                curveTo(17.7807f, 12.5783f, 17.1986f, 12.425f, 16.6103f, 12.45f)
                horizontalLineTo(15.2803f)
                verticalLineTo(16.1f)
                horizontalLineTo(16.6103f)
                curveTo(17.1975f, 16.1281f, 17.7796f, 15.9782f, 18.2803f, 15.67f)
                curveTo(18.4955f, 15.514f, 18.6666f, 15.3048f, 18.777f, 15.063f)
                curveTo(18.8874f, 14.8212f, 18.9333f, 14.5549f, 18.9103f, 14.29f)
                curveTo(18.9329f, 14.0224f, 18.887f, 13.7533f, 18.7767f, 13.5084f)
                curveTo(18.6665f, 13.2634f, 18.4956f, 13.0506f, 18.2803f, 12.89f)
                close()
            }
            // The first subpath is a circle of radius 14 centred at (16, 16). The second is an
            // inner outline spanning x 12.78 to 21.49 and y 10.28 to 22.09. The circle winds
            // counter-clockwise on screen and the inner outline winds clockwise, so under NonZero
            // they cancel and the inner area stays unfilled. The first path then fills part of
            // that opening.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.0f, 2.0f)
                curveTo(13.2311f, 2.0f, 10.5243f, 2.8211f, 8.222f, 4.3594f)
                curveTo(5.9197f, 5.8978f, 4.1253f, 8.0843f, 3.0657f, 10.6424f)
                curveTo(2.0061f, 13.2006f, 1.7288f, 16.0155f, 2.269f, 18.7313f)
                curveTo(2.8092f, 21.447f, 4.1426f, 23.9416f, 6.1005f, 25.8995f)
                curveTo(8.0584f, 27.8574f, 10.553f, 29.1908f, 13.2687f, 29.731f)
                curveTo(15.9845f, 30.2712f, 18.7994f, 29.9939f, 21.3576f, 28.9343f)
                curveTo(23.9157f, 27.8747f, 26.1022f, 26.0803f, 27.6406f, 23.778f)
                curveTo(29.1789f, 21.4757f, 30.0f, 18.7689f, 30.0f, 16.0f)
                curveTo(30.0f, 12.287f, 28.525f, 8.726f, 25.8995f, 6.1005f)
                curveTo(23.274f, 3.475f, 19.713f, 2.0f, 16.0f, 2.0f)
                close()
                moveTo(20.88f, 16.44f)
                curveTo(20.476f, 17.0483f, 19.9023f, 17.5247f, 19.23f, 17.81f)
                curveTo(18.4474f, 18.1463f, 17.6016f, 18.31f, 16.75f, 18.29f)
                horizontalLineTo(15.28f)
                verticalLineTo(22.09f)
                horizontalLineTo(12.78f)
                verticalLineTo(10.28f)
                horizontalLineTo(16.78f)
                curveTo(17.6304f, 10.262f, 18.4751f, 10.4221f, 19.26f, 10.75f)
                curveTo(19.9345f, 11.0317f, 20.5091f, 11.5088f, 20.91f, 12.12f)
                curveTo(21.3125f, 12.7706f, 21.5143f, 13.5254f, 21.49f, 14.29f)
                curveTo(21.5055f, 15.0515f, 21.2931f, 15.8002f, 20.88f, 16.44f)
                close()
            }
        }.build()

        return _point
    }

/**
 * The preview is tinted by the default content colour of Material3 Icon. Its contentDescription is
 * null, so accessibility services announce no text for it.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme { Icon(Icons.Filled.Point, null) }
}
