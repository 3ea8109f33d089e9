/*
 * Builds a 32 by 32 outlined image, a single EvenOdd path made of seven subpaths, the first time
 * Icons.Outlined.Chat is read. It caches the image in a private variable and reuses that instance
 * afterwards, and a private preview draws it at 80 dp. Because every subpath shares one even-odd
 * fill, how the subpaths nest decides what is solid, not the direction they are traced in.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the first read of Icons.Outlined.Chat; the getter below is the only place that sets
 * it.
 */
private var _chat: ImageVector? = null

/**
 * Extension on Icons.Outlined, so callers reach it as Icons.Outlined.Chat.
 */
val Icons.Outlined.Chat: ImageVector
    get() {
        if (_chat != null) {
            return _chat!!
        }
        _chat = Builder(
            name = "Chat",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Even-odd is needed here because the right-hand bubble is an outer outline plus an
            // inner one, and only the ring between them should fill.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Left bubble: one closed outline that already forms a band about 2 units wide
                // (outer edge at x 2, inner at x 4), with a tail point at (2, 21.9997). It stops
                // where it meets the right bubble and does not enclose the dots.
                moveTo(5.0728f, 18.6135f)
                lineTo(5.9363f, 15.6574f)
                lineTo(5.328f, 14.8549f)
                curveTo(4.4736f, 13.7508f, 4.0068f, 12.3959f, 4.0f, 10.9997f)
                curveTo(4.0f, 7.1398f, 7.5887f, 3.9997f, 12.0f, 3.9997f)
                curveTo(13.457f, 3.9633f, 14.897f, 4.3185f, 16.1699f, 5.0283f)
                curveTo(17.4428f, 5.7381f, 18.5019f, 6.7765f, 19.2367f, 8.0351f)
                curveTo(19.2944f, 8.0318f, 19.3521f, 8.0282f, 19.4098f, 8.0245f)
                lineTo(19.41f, 8.0245f)
                lineTo(19.4101f, 8.0245f)
                lineTo(19.4103f, 8.0245f)
                curveTo(19.6056f, 8.0121f, 19.8013f, 7.9998f, 20.0f, 7.9998f)
                curveTo(20.4863f, 8.0024f, 20.9721f, 8.0322f, 21.4551f, 8.0889f)
                curveTo(20.6748f, 6.2403f, 19.3549f, 4.6703f, 17.668f, 3.5839f)
                curveTo(15.9811f, 2.4976f, 14.0057f, 1.9454f, 12.0f, 1.9998f)
                curveTo(6.4771f, 1.9998f, 2.0f, 6.029f, 2.0f, 10.9997f)
                curveTo(2.0062f, 12.8322f, 2.6156f, 14.6117f, 3.7341f, 16.0632f)
                lineTo(2.0f, 21.9997f)
                lineTo(8.0322f, 19.582f)
                curveTo(8.0286f, 19.5203f, 8.0241f, 19.4587f, 8.0195f, 19.3972f)
                lineTo(8.0195f, 19.3972f)
                lineTo(8.0195f, 19.3971f)
                lineTo(8.0195f, 19.3971f)
                curveTo(8.0098f, 19.2654f, 8.0f, 19.1337f, 8.0f, 18.9997f)
                curveTo(8.0047f, 18.4575f, 8.0531f, 17.9165f, 8.1447f, 17.382f)
                lineTo(5.0728f, 18.6135f)
                close()
                // First dot, 2 by 2 units at x 15 to 17, y 18 to 20. It lies inside both outlines
                // of the right bubble, so the even-odd count there is three and it is filled.
                moveTo(15.0f, 18.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(18.0f)
                close()
                // Outer outline of the right bubble, spanning x 10 to 30 and y 10 to 28, with its
                // tail point at (30, 30).
                moveTo(30.0f, 19.0f)
                curveTo(30.0f, 14.0293f, 25.5229f, 10.0f, 20.0f, 10.0f)
                curveTo(14.4771f, 10.0f, 10.0f, 14.0293f, 10.0f, 19.0f)
                curveTo(10.0f, 23.9707f, 14.4771f, 28.0f, 20.0f, 28.0f)
                curveTo(21.2036f, 27.9993f, 22.3987f, 27.7999f, 23.5374f, 27.41f)
                lineTo(30.0f, 30.0f)
                lineTo(28.2659f, 24.0635f)
                curveTo(29.3844f, 22.6119f, 29.9938f, 20.8325f, 30.0f, 19.0f)
                close()
                // Inner outline of the right bubble, spanning x 12 to 28 and y 12 to 26. Together
                // with the outer one it leaves a ring 2 units thick.
                moveTo(26.3461f, 24.6243f)
                lineTo(26.9272f, 26.6138f)
                lineTo(24.2815f, 25.5532f)
                lineTo(23.5934f, 25.2773f)
                lineTo(22.8918f, 25.5166f)
                curveTo(21.961f, 25.8358f, 20.984f, 25.9991f, 20.0f, 26.0f)
                curveTo(15.5887f, 26.0f, 12.0f, 22.86f, 12.0f, 19.0f)
                curveTo(12.0f, 15.14f, 15.5887f, 12.0f, 20.0f, 12.0f)
                curveTo(24.4113f, 12.0f, 28.0f, 15.14f, 28.0f, 19.0f)
                curveTo(27.9932f, 20.3961f, 27.5264f, 21.7511f, 26.672f, 22.8552f)
                lineTo(26.0637f, 23.6577f)
                lineTo(26.3461f, 24.6243f)
                close()
                moveTo(23.0f, 18.0f)
                horizontalLineTo(25.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(18.0f)
                close()
                // This dot is traced in the opposite direction to the others; even-odd ignores
                // direction, so it fills the same way.
                moveTo(21.0f, 18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                close()
            }
        }.build()
        // The !! holds because the cache was assigned just above.
        return _chat!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // The black tint replaces the path's dark gray fill in this preview.
        Icon(
            modifier = Modifier.size(80.dp), imageVector = Icons.Outlined.Chat,
            contentDescription = null, tint = Color.Black
        )
    }
}
