/*
 * Builds the vector behind Icons.Outlined.SnowFestival on first read, caches it in a private
 * file-level field, and returns that instance afterwards. A preview draws it inside TravelTheme.
 * Its one even-odd path stacks three layers: a large outer silhouette, an inner outline inside it
 * that becomes a hole, and four radius-1 dots inside that hole that are painted again. The drawing
 * depends on this nesting, because even-odd paints only points covered an odd number of times.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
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
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stays null until the getter first builds the vector. Nothing here resets it.
 */
private var _snowFestival: ImageVector? = null

public val Icons.Outlined.SnowFestival: ImageVector
    get() {
        // Once the vector exists, this returns it without rebuilding the path.
        if (_snowFestival != null) {
            return _snowFestival!!
        }
        // Each of the 32 viewport units maps to one dp at the default size.
        _snowFestival = ImageVector.Builder(
            name = "SnowFestival",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // To see how the layers combine, count coverage. A dot centre lies in the outer
            // silhouette, the inner outline and the dot, which is three layers, so it is painted.
            // A point between a dot and the inner edge lies in two layers, so it is blank. The
            // 2-unit border lies in the outer silhouette only, so it is painted.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // These are four dots of radius 1, each built from four quarter curves, centred
                // near (14,12.9), (18,12.9), (16,19.9) and (16,23.9). The first two sit in the
                // upper part of the hole and the last two sit in its lower round part.
                moveTo(12.9995f, 12.9148f)
                curveTo(12.9995f, 12.3628f, 13.4475f, 11.9148f, 13.9995f, 11.9148f)
                curveTo(14.5525f, 11.9148f, 14.9995f, 12.3628f, 14.9995f, 12.9148f)
                curveTo(14.9995f, 13.4678f, 14.5525f, 13.9148f, 13.9995f, 13.9148f)
                curveTo(13.4475f, 13.9148f, 12.9995f, 13.4678f, 12.9995f, 12.9148f)
                close()
                moveTo(17.9995f, 11.9148f)
                curveTo(17.4475f, 11.9148f, 16.9995f, 12.3628f, 16.9995f, 12.9148f)
                curveTo(16.9995f, 13.4678f, 17.4475f, 13.9148f, 17.9995f, 13.9148f)
                curveTo(18.5525f, 13.9148f, 18.9995f, 13.4678f, 18.9995f, 12.9148f)
                curveTo(18.9995f, 12.3628f, 18.5525f, 11.9148f, 17.9995f, 11.9148f)
                close()
                moveTo(15.0005f, 19.9148f)
                curveTo(15.0005f, 19.3628f, 15.4475f, 18.9148f, 16.0005f, 18.9148f)
                curveTo(16.5525f, 18.9148f, 17.0005f, 19.3628f, 17.0005f, 19.9148f)
                curveTo(17.0005f, 20.4678f, 16.5525f, 20.9148f, 16.0005f, 20.9148f)
                curveTo(15.4475f, 20.9148f, 15.0005f, 20.4678f, 15.0005f, 19.9148f)
                close()
                moveTo(15.0005f, 23.9148f)
                curveTo(15.0005f, 23.3628f, 15.4475f, 22.9148f, 16.0005f, 22.9148f)
                curveTo(16.5525f, 22.9148f, 17.0005f, 23.3628f, 17.0005f, 23.9148f)
                curveTo(17.0005f, 24.4678f, 16.5525f, 24.9148f, 16.0005f, 24.9148f)
                curveTo(15.4475f, 24.9148f, 15.0005f, 24.4678f, 15.0005f, 23.9148f)
                close()
                // This is the inner outline. Its bottom is a circle of radius 6 about (16,21.9),
                // and its upper part runs from x 11 to 21, closed by the line y = 10. Against the
                // outer circle of radius 8 and the outer half-width of 7, this leaves borders 2
                // units thick.
                moveTo(21.9995f, 21.9148f)
                curveTo(21.9995f, 25.2238f, 19.3085f, 27.9148f, 15.9995f, 27.9148f)
                curveTo(12.6905f, 27.9148f, 9.9995f, 25.2238f, 9.9995f, 21.9148f)
                curveTo(9.9995f, 21.7568f, 10.0155f, 21.5998f, 10.0275f, 21.4418f)
                // These notch segments lie on y − x ≈ 11.41 and y − x ≈ 8.59, the same 45-degree
                // lines as the left arm's edges in the outer subpath. As a result, the 2-unit arm
                // stripe stays painted through the border and ends inside the hole at a square
                // tip.
                lineTo(10.5355f, 21.9498f)
                lineTo(11.9495f, 20.5358f)
                lineTo(10.6435f, 19.2288f)
                curveTo(11.0675f, 18.3888f, 11.6865f, 17.6438f, 12.4675f, 17.0738f)
                curveTo(12.7075f, 16.8978f, 12.8565f, 16.6258f, 12.8755f, 16.3298f)
                curveTo(12.8945f, 16.0338f, 12.7805f, 15.7448f, 12.5645f, 15.5408f)
                curveTo(11.5555f, 14.5838f, 10.9995f, 13.2958f, 10.9995f, 11.9148f)
                curveTo(10.9995f, 11.2518f, 11.1305f, 10.6098f, 11.3895f, 9.9998f)
                horizontalLineTo(20.6105f)
                curveTo(20.8685f, 10.6088f, 20.9995f, 11.2518f, 20.9995f, 11.9148f)
                curveTo(20.9995f, 13.2968f, 20.4435f, 14.5848f, 19.4355f, 15.5408f)
                curveTo(19.2195f, 15.7448f, 19.1055f, 16.0338f, 19.1245f, 16.3298f)
                curveTo(19.1435f, 16.6258f, 19.2925f, 16.8978f, 19.5325f, 17.0738f)
                curveTo(20.2835f, 17.6228f, 20.8845f, 18.3348f, 21.3065f, 19.1378f)
                // This mirrors the left notch. Its segments lie on x + y ≈ 40.44 and x + y ≈
                // 43.27, which match the edges of the right arm.
                lineTo(19.9075f, 20.5358f)
                lineTo(21.3215f, 21.9498f)
                lineTo(21.9635f, 21.3088f)
                curveTo(21.9835f, 21.5098f, 21.9995f, 21.7118f, 21.9995f, 21.9148f)
                close()
                // This is the outer silhouette, traced from the tip of the right arm. It runs
                // through a forked right end, a 45-degree arm into the body, a top block with a
                // ledge, a mirrored left arm, and a bottom circle of radius 8 about (16,21.9).
                moveTo(29.8575f, 16.9998f)
                verticalLineTo(14.9998f)
                horizontalLineTo(28.2715f)
                lineTo(29.3935f, 13.8788f)
                lineTo(27.9785f, 12.4648f)
                lineTo(26.8575f, 13.5858f)
                verticalLineTo(11.9998f)
                horizontalLineTo(24.8575f)
                verticalLineTo(15.5858f)
                lineTo(22.7655f, 17.6788f)
                curveTo(22.4225f, 17.1338f, 22.0225f, 16.6228f, 21.5555f, 16.1698f)
                curveTo(22.4925f, 14.9548f, 22.9995f, 13.4778f, 22.9995f, 11.9148f)
                curveTo(22.9995f, 11.2678f, 22.8975f, 10.6238f, 22.7185f, 9.9998f)
                horizontalLineTo(23.9995f)
                verticalLineTo(7.9998f)
                horizontalLineTo(20.9995f)
                // This top block runs from y 2 to y 10 and is 10 units wide, with corners of
                // radius 0.553. It sits above a ledge spanning x 8..24 at y 8..10. No inner
                // subpath reaches above y 10, so the block is painted throughout.
                verticalLineTo(2.9998f)
                curveTo(20.9995f, 2.4468f, 20.5525f, 1.9998f, 19.9995f, 1.9998f)
                horizontalLineTo(11.9995f)
                curveTo(11.4465f, 1.9998f, 10.9995f, 2.4468f, 10.9995f, 2.9998f)
                verticalLineTo(7.9998f)
                horizontalLineTo(7.9995f)
                verticalLineTo(9.9998f)
                horizontalLineTo(9.2815f)
                curveTo(9.1015f, 10.6238f, 8.9995f, 11.2688f, 8.9995f, 11.9148f)
                curveTo(8.9995f, 13.4768f, 9.5065f, 14.9538f, 10.4445f, 16.1698f)
                curveTo(9.9525f, 16.6468f, 9.5335f, 17.1878f, 9.1805f, 17.7668f)
                lineTo(6.9995f, 15.5858f)
                verticalLineTo(11.9998f)
                horizontalLineTo(4.9995f)
                verticalLineTo(13.5858f)
                lineTo(3.8785f, 12.4648f)
                lineTo(2.4645f, 13.8788f)
                lineTo(3.5855f, 14.9998f)
                horizontalLineTo(1.9995f)
                verticalLineTo(16.9998f)
                // The left arm's lower edge, from (5.5855,17) to (8.3155,19.7298), lies on y − x ≈
                // 11.41, the line that the inner notch reuses.
                horizontalLineTo(5.5855f)
                lineTo(8.3155f, 19.7298f)
                curveTo(8.1125f, 20.4358f, 7.9995f, 21.1688f, 7.9995f, 21.9148f)
                curveTo(7.9995f, 26.3258f, 11.5885f, 29.9148f, 15.9995f, 29.9148f)
                curveTo(20.4105f, 29.9148f, 23.9995f, 26.3258f, 23.9995f, 21.9148f)
                curveTo(23.9995f, 21.1288f, 23.8785f, 20.3558f, 23.6535f, 19.6178f)
                // The right arm's lower edge, from (23.6535,19.6178) to (26.2715,16.9998), lies on
                // x + y ≈ 43.27. The last horizontal line closes the arm's end at y 17.
                lineTo(26.2715f, 16.9998f)
                horizontalLineTo(29.8575f)
                close()
            }
        }.build()

        // This returns the freshly cached instance, the same object that later reads receive.
        return _snowFestival!!
    }

@Preview
@Composable
private fun IconPreview() {
    // Icon tints by default, so the dots and outline appear in the current content color rather
    // than in 0xFF333333.
    TravelTheme {
        val icon = Icons.Outlined.SnowFestival
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.height(100.dp)
        )
    }
}
