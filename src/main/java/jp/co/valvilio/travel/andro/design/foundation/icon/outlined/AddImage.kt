/*
 * Defines AddImage as an extension on Icons.Outlined that returns a 32 by 32 vector, built on
 * first read and cached in a file-private variable. Three paths share one fixed dark fill: a plus
 * in the upper right, a frame outline whose top and right edges stop short to leave room for the
 * plus, and a two-peaked polygon inside the frame. A padded preview renders it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Null until the first read. The getter assigns the built vector here, and later reads return it
 * without rebuilding.
 */
private var _addImage: ImageVector? = null

/**
 * The getter never reads its Icons.Outlined receiver, which only puts the icon under that
 * namespace, so the unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
public val Icons.Outlined.AddImage: ImageVector
    get() {
        return _addImage ?: ImageVector.Builder(
            name = "AddImage",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Both plus arms are 2.449 wide and meet around (24.45, 7.55). The vertical arm spans
            // y 0.999 to 14.095 and the horizontal arm spans x 17.905 to 31.001.
            path(
                fill = SolidColor(Color(0xFF333333)),
            ) {
                moveTo(23.229f, 0.999f)
                horizontalLineTo(25.678f)
                verticalLineTo(6.322f)
                horizontalLineTo(31.001f)
                verticalLineTo(8.771f)
                horizontalLineTo(25.678f)
                verticalLineTo(14.095f)
                horizontalLineTo(23.229f)
                verticalLineTo(8.771f)
                horizontalLineTo(17.905f)
                verticalLineTo(6.322f)
                horizontalLineTo(23.229f)
                verticalLineTo(0.999f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
            ) {
                // A single closed outline runs along the outer edge and then back along the inner
                // edge, so the frame is hollow without relying on a fill rule. The right wall is
                // 2.449 thick (29.872 − 27.423), rises only to y 14.874, and the top only reaches
                // x 16.069.
                moveTo(3.093f, 2.128f)
                curveTo(2.417f, 2.128f, 1.868f, 2.675f, 1.868f, 3.352f)
                verticalLineTo(28.907f)
                curveTo(1.868f, 29.584f, 2.417f, 30.132f, 3.093f, 30.132f)
                horizontalLineTo(28.648f)
                curveTo(29.323f, 30.132f, 29.872f, 29.584f, 29.872f, 28.907f)
                verticalLineTo(14.874f)
                horizontalLineTo(27.423f)
                verticalLineTo(27.695f)
                horizontalLineTo(4.317f)
                verticalLineTo(4.577f)
                horizontalLineTo(16.069f)
                verticalLineTo(2.128f)
                horizontalLineTo(3.093f)
                close()
            }
            // This outline never crosses itself, so EvenOdd fills it the same as the default rule.
            // It has peaks at (13.029, 15.26) and (20.792, 18.211), a dip at (17.628, 21.749), and
            // a flat base at y 25.008 from x 6 to 26.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(13.029f, 15.26f)
                lineTo(17.628f, 21.749f)
                lineTo(20.792f, 18.211f)
                lineTo(26f, 25.008f)
                horizontalLineTo(6f)
                lineTo(13.029f, 15.26f)
                close()
            }
        }.build().also { _addImage = it }
    }

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            Icons.Outlined.AddImage,
            contentDescription = "",
        )
    }
}
