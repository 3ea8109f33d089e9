/*
 * Exposes an outlined crossed-out eye icon on Icons.Outlined as a 32 by 32 ImageVector, built on
 * the first read, cached in _eyesClose and returned from the cache later. One even-odd path
 * centred on (16.203,15.797) draws an eye outline, a pupil ring and a 2-unit diagonal bar from top
 * left to bottom right. The inner contours are cut where they meet the bar, so the bar shows as
 * one solid band through the eye.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun IconPreview() {
    TravelTheme {}
}

val Icons.Outlined.EyesClose: ImageVector
    get() {
        if (_eyesClose != null) {
            return _eyesClose!!
        }
        _eyesClose = ImageVector.Builder(
            name = "EyesClose",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Lower-left piece of the space between the inner almond and the radius-5 circle.
                // Its straight edges lie on the line x - y = -1.008, which is one edge of the bar.
                moveTo(16.203f, 23.7973f)
                curveTo(9.101f, 23.7973f, 5.482f, 17.9223f, 4.406f, 15.7973f)
                curveTo(5.039f, 14.5483f, 6.555f, 12.0173f, 9.125f, 10.1333f)
                lineTo(12.035f, 13.0433f)
                curveTo(11.511f, 13.8333f, 11.203f, 14.7783f, 11.203f, 15.7973f)
                curveTo(11.203f, 18.5583f, 13.441f, 20.7973f, 16.203f, 20.7973f)
                curveTo(17.222f, 20.7973f, 18.167f, 20.4883f, 18.957f, 19.9653f)
                lineTo(21.528f, 22.5363f)
                curveTo(20.029f, 23.2923f, 18.267f, 23.7973f, 16.203f, 23.7973f)
                close()
                // Mirror piece at the upper right, cut along x - y = 1.82, the bar's other edge.
                // The two lines are (1.82 + 1.008) / 1.414 = 2 units apart, the bar's width.
                moveTo(16.203f, 7.7973f)
                curveTo(23.305f, 7.7973f, 26.924f, 13.6733f, 28.0f, 15.7973f)
                curveTo(27.367f, 17.0463f, 25.851f, 19.5773f, 23.281f, 21.4613f)
                lineTo(20.371f, 18.5513f)
                curveTo(20.894f, 17.7613f, 21.203f, 16.8163f, 21.203f, 15.7973f)
                curveTo(21.203f, 13.0353f, 18.964f, 10.7973f, 16.203f, 10.7973f)
                curveTo(15.184f, 10.7973f, 14.239f, 11.1053f, 13.449f, 11.6293f)
                lineTo(10.879f, 9.0583f)
                curveTo(12.377f, 8.3023f, 14.139f, 7.7973f, 16.203f, 7.7973f)
                close()
                // Upper-right part of the radius-3 pupil hole, cut along x - y = 1.82. Its points
                // lie in this piece and the outer contour, an even count, so they stay empty.
                moveTo(18.902f, 17.0823f)
                lineTo(16.91f, 15.0903f)
                lineTo(14.918f, 13.0973f)
                curveTo(15.309f, 12.9103f, 15.741f, 12.7973f, 16.203f, 12.7973f)
                curveTo(17.857f, 12.7973f, 19.203f, 14.1433f, 19.203f, 15.7973f)
                curveTo(19.203f, 16.2583f, 19.089f, 16.6913f, 18.902f, 17.0823f)
                close()
                // Lower-left part of the pupil hole, cut along x - y = -1.009, the bar's other
                // edge.
                moveTo(13.503f, 14.5122f)
                lineTo(17.488f, 18.4962f)
                curveTo(17.097f, 18.6832f, 16.664f, 18.7972f, 16.203f, 18.7972f)
                curveTo(14.549f, 18.7972f, 13.203f, 17.4512f, 13.203f, 15.7972f)
                curveTo(13.203f, 15.3352f, 13.316f, 14.9032f, 13.503f, 14.5122f)
                close()
                // Outer contour: the outer almond joined with the bar, including stubs that reach
                // past the almond toward the corners. The stub ends (3.414,1.594) and (2,3.008)
                // differ by (1.414,-1.414), so the bar is 2 units wide. Bar points inside the eye
                // lie in this contour only, so they are filled.
                moveTo(30.406f, 28.5862f)
                lineTo(24.703f, 22.8832f)
                curveTo(28.545f, 19.9312f, 30.203f, 15.7972f, 30.203f, 15.7972f)
                curveTo(30.203f, 15.7972f, 26.203f, 5.7972f, 16.203f, 5.7972f)
                curveTo(13.514f, 5.7972f, 11.262f, 6.5242f, 9.402f, 7.5812f)
                lineTo(3.414f, 1.5942f)
                lineTo(2.0f, 3.0082f)
                lineTo(7.703f, 8.7112f)
                curveTo(3.861f, 11.6632f, 2.203f, 15.7972f, 2.203f, 15.7972f)
                curveTo(2.203f, 15.7972f, 6.203f, 25.7972f, 16.203f, 25.7972f)
                curveTo(18.892f, 25.7972f, 21.144f, 25.0702f, 23.005f, 24.0132f)
                lineTo(28.992f, 30.0002f)
                lineTo(30.406f, 28.5862f)
                close()
            }
        }.build()
        return _eyesClose!!
    }


/**
 * Null until the getter's first read, then holds the single built vector.
 */
@Suppress("ObjectPropertyName")
private var _eyesClose: ImageVector? = null
