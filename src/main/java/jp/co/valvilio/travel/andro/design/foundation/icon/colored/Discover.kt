/*
 * Builds a 32 by 32 multi-colour vector icon once and caches it, exposed as an extension property
 * on Icons.Colored, with a preview composable that reads it inside TravelTheme. On first read the
 * getter stacks nine paths with ImageVector.Builder, and later paths paint over earlier ones. It
 * stores the result in a file-private nullable variable, which every later read returns. Only the
 * first path has a stroke; of the other eight, one has its own fill colour and seven share the
 * dark fill 0xff261f20.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Reading the property inside TravelTheme runs the getter, so the first composition of this
 * preview builds and caches the vector.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        Icons.Colored.Discover
    }
}

/**
 * Holds the built vector; it is null until the first read of the property, and nothing in this
 * file resets it afterwards.
 */
private var _discover: ImageVector? = null

val Icons.Colored.Discover: ImageVector
    get() {
        // Once the vector exists, each read returns the same instance instead of rebuilding all
        // nine paths.
        if (_discover != null) {
            return _discover!!
        }
        // Viewport and default size match (32 units to 32dp), so at default size one path unit
        // draws as one dp; at other sizes the coordinates scale against the viewport and keep
        // their proportions.
        _discover = ImageVector.Builder(
            name = "Discover",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Background card, and the only stroked path: the stroke is 0.5 units wide and centred
            // on the outline, so the visible edge spans x 2.0 to 30.0 and y 6.0 to 26.0.
            path(
                fill = SolidColor(Color(0xffffffff)),
                stroke = SolidColor(Color(0xffd1d1d1)),
                strokeLineWidth = 0.5.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Straight edges run from x 4.0 to 28.0 and from y 8.0 to 24.0, and each corner is
                // a cubic curve of radius 1.75; this first one goes from (2.25, 8.0) to (4.0,
                // 6.25), giving an outline 27.5 wide and 19.5 tall.
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.0335f, 3.0335f, 6.25f, 4.0f, 6.25f)
                horizontalLineTo(28.0f)
                curveTo(28.9665f, 6.25f, 29.75f, 7.0335f, 29.75f, 8.0f)
                verticalLineTo(24.0f)
                curveTo(29.75f, 24.9665f, 28.9665f, 25.75f, 28.0f, 25.75f)
                horizontalLineTo(4.0f)
                curveTo(3.0335f, 25.75f, 2.25f, 24.9665f, 2.25f, 24.0f)
                verticalLineTo(8.0f)
                close()
            }
            // Drawn over the card with no stroke: its width 18.748 − 14.7222 = 4.0258 and height
            // 18.0129 − 13.9872 = 4.0257 make it nearly a circle of radius about 2.01 centred near
            // (16.735, 16.0).
            path(
                fill = SolidColor(Color(0xfff26e21)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(18.7477f, 15.9893f)
                curveTo(18.7499f, 15.4735f, 18.5565f, 14.9569f, 18.1672f, 14.5676f)
                curveTo(17.7772f, 14.1775f, 17.2593f, 13.9843f, 16.7424f, 13.9874f)
                curveTo(16.7399f, 13.9874f, 16.7375f, 13.9872f, 16.735f, 13.9872f)
                curveTo(15.6125f, 13.9872f, 14.7222f, 14.8774f, 14.7222f, 16.0001f)
                curveTo(14.7222f, 17.1118f, 15.6235f, 18.0129f, 16.735f, 18.0129f)
                curveTo(17.8577f, 18.0129f, 18.748f, 17.1226f, 18.748f, 16.0001f)
                curveTo(18.748f, 15.9964f, 18.7477f, 15.993f, 18.7477f, 15.9893f)
                close()
            }
            // This path and the six after it share one dark fill and no stroke, each a filled
            // outline in the band y ≈ 13.9 to 18.1 at its own x range; this one spans x 11.3931 to
            // 14.374 and mixes curves with short straight segments near x 14.35.
            path(
                fill = SolidColor(Color(0xff261f20)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(14.3481f, 16.8516f)
                curveTo(14.0473f, 17.1528f, 13.7696f, 17.2704f, 13.4705f, 17.2768f)
                curveTo(12.7419f, 17.2703f, 12.2062f, 16.7307f, 12.2062f, 15.9614f)
                curveTo(12.2062f, 15.5741f, 12.3528f, 15.2567f, 12.5851f, 14.9856f)
                curveTo(12.8029f, 14.7788f, 13.0835f, 14.6452f, 13.4062f, 14.6452f)
                curveTo(13.7546f, 14.6452f, 14.0256f, 14.7613f, 14.3351f, 15.071f)
                verticalLineTo(14.1807f)
                curveTo(14.0257f, 14.0259f, 13.7545f, 13.9485f, 13.4062f, 13.9485f)
                curveTo(12.9142f, 13.9837f, 12.4502f, 14.1825f, 12.0943f, 14.4947f)
                curveTo(11.9918f, 14.587f, 11.8935f, 14.6888f, 11.8101f, 14.8054f)
                curveTo(11.5502f, 15.1423f, 11.3931f, 15.5549f, 11.3931f, 16.0002f)
                curveTo(11.3931f, 17.1226f, 12.2837f, 17.9742f, 13.4062f, 17.9742f)
                curveTo(13.4116f, 17.9742f, 13.417f, 17.9737f, 13.4223f, 17.9737f)
                curveTo(13.4299f, 17.9738f, 13.4373f, 17.9742f, 13.4448f, 17.9742f)
                curveTo(13.7544f, 17.9742f, 14.0256f, 17.897f, 14.374f, 17.7421f)
                lineTo(14.3481f, 16.8516f)
                curveTo(14.3351f, 16.8647f, 14.3611f, 16.8768f, 14.3481f, 16.8892f)
                verticalLineTo(16.8516f)
                close()
            }
            // Made only of straight segments: an outline from x 18.5938 to 22.271 whose lowest
            // edge runs from (20.1807, 18.0128) to (20.6065, 18.0128).
            path(
                fill = SolidColor(Color(0xff261f20)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.2897f, 14.5029f)
                lineTo(20.413f, 16.6582f)
                lineTo(19.4065f, 14.1031f)
                horizontalLineTo(18.5938f)
                lineTo(20.1807f, 18.0128f)
                horizontalLineTo(20.6065f)
                lineTo(22.271f, 14.1031f)
                horizontalLineTo(21.4583f)
                lineTo(21.2897f, 14.5029f)
                close()
            }
            // Uses only horizontal and vertical moves, so every edge is axis-aligned within x
            // 22.5806 to 24.7095 and y 14.1031 to 17.8969; back-to-back moves on the same axis,
            // such as 24.671 then 24.7095, keep going in the same direction and so lengthen one
            // edge.
            path(
                fill = SolidColor(Color(0xff261f20)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(22.5806f, 15.8064f)
                verticalLineTo(17.8969f)
                horizontalLineTo(24.671f)
                horizontalLineTo(24.7095f)
                verticalLineTo(17.2773f)
                horizontalLineTo(24.0515f)
                horizontalLineTo(23.3547f)
                verticalLineTo(16.5807f)
                verticalLineTo(16.2324f)
                horizontalLineTo(24.671f)
                verticalLineTo(15.5741f)
                horizontalLineTo(23.3547f)
                verticalLineTo(14.7613f)
                horizontalLineTo(24.7095f)
                verticalLineTo(14.1031f)
                horizontalLineTo(22.5806f)
                verticalLineTo(15.8064f)
                close()
            }
            // Two subpaths: an outer outline from x 4.0 to about 7.14 and an inner one nested
            // inside it.
            path(
                fill = SolidColor(Color(0xff261f20)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(5.0841f, 14.1031f)
                horizontalLineTo(4.0f)
                verticalLineTo(17.8969f)
                horizontalLineTo(5.084f)
                curveTo(5.6646f, 17.8969f, 6.0903f, 17.7419f, 6.4387f, 17.4709f)
                curveTo(6.8644f, 17.1225f, 7.1355f, 16.5807f, 7.1355f, 16.0002f)
                curveTo(7.1356f, 14.8773f, 6.3225f, 14.1031f, 5.0841f, 14.1031f)
                close()
                // The inner subpath runs opposite to the outer one (leftward along its bottom,
                // upward on its left), so under NonZero filling their windings cancel and its area
                // stays unpainted as a hole; reversing either subpath would fill that hole in.
                moveTo(5.9743f, 16.9678f)
                curveTo(5.742f, 17.1613f, 5.4323f, 17.2773f, 4.9678f, 17.2773f)
                horizontalLineTo(4.7355f)
                verticalLineTo(14.7613f)
                horizontalLineTo(4.929f)
                curveTo(5.3936f, 14.7613f, 5.7033f, 14.8387f, 5.9356f, 15.0708f)
                curveTo(6.2065f, 15.303f, 6.3614f, 15.6515f, 6.3614f, 16.0f)
                curveTo(6.4001f, 16.3484f, 6.2453f, 16.7353f, 5.9743f, 16.9678f)
                close()
            }
            // A plain rectangle 0.7355 wide (x 7.4839 to 8.2194) and 3.7936 tall (y 14.1028 to
            // 17.8964).
            path(
                fill = SolidColor(Color(0xff261f20)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8.2194f, 14.1028f)
                horizontalLineTo(7.4839f)
                verticalLineTo(17.8964f)
                horizontalLineTo(8.2194f)
                verticalLineTo(14.1028f)
                close()
            }
            // A single closed outline of curves plus two short straight segments, spanning x
            // 8.5288 to 11.161 and y 14.0646 to 18.0515.
            path(
                fill = SolidColor(Color(0xff261f20)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(10.0773f, 15.5741f)
                curveTo(9.6129f, 15.4193f, 9.4966f, 15.3031f, 9.4966f, 15.1096f)
                curveTo(9.4966f, 14.8774f, 9.7289f, 14.6838f, 10.0386f, 14.6838f)
                curveTo(10.2708f, 14.6838f, 10.4643f, 14.7613f, 10.6579f, 14.9936f)
                lineTo(11.0451f, 14.4904f)
                curveTo(10.7353f, 14.2193f, 10.3484f, 14.0646f, 9.9226f, 14.0646f)
                curveTo(9.2643f, 14.0646f, 8.7224f, 14.5292f, 8.7224f, 15.1483f)
                curveTo(8.7224f, 15.6904f, 8.9549f, 15.9226f, 9.6515f, 16.1936f)
                curveTo(9.9612f, 16.3095f, 10.0774f, 16.3484f, 10.1549f, 16.4258f)
                curveTo(10.3095f, 16.5031f, 10.387f, 16.6581f, 10.387f, 16.8127f)
                curveTo(10.387f, 17.1225f, 10.1549f, 17.3548f, 9.8063f, 17.3548f)
                curveTo(9.4576f, 17.3548f, 9.1482f, 17.1613f, 8.9934f, 16.8515f)
                lineTo(8.5288f, 17.3161f)
                curveTo(8.8773f, 17.8193f, 9.3031f, 18.0515f, 9.8451f, 18.0515f)
                curveTo(10.6192f, 18.0515f, 11.1609f, 17.5483f, 11.1609f, 16.8127f)
                curveTo(11.161f, 16.1548f, 10.9289f, 15.8839f, 10.0773f, 15.5741f)
                close()
            }
            // The outer subpath spans x 25.2129 to 28.0 and y 14.1031 to 17.8969, with a straight
            // diagonal from (26.0646, 16.387) to (27.1095, 17.8969) and another from (28.0,
            // 17.8969) back to the start.
            path(
                fill = SolidColor(Color(0xff261f20)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(26.8001f, 16.3096f)
                curveTo(27.3805f, 16.1936f, 27.6903f, 15.8064f, 27.6903f, 15.2259f)
                curveTo(27.6903f, 14.5292f, 27.187f, 14.1031f, 26.3356f, 14.1031f)
                horizontalLineTo(25.2129f)
                verticalLineTo(17.8969f)
                horizontalLineTo(25.9484f)
                verticalLineTo(16.387f)
                horizontalLineTo(26.0646f)
                lineTo(27.1095f, 17.8969f)
                horizontalLineTo(28.0f)
                lineTo(26.8001f, 16.3096f)
                close()
                // The inner subpath is traced opposite to the outer one, so NonZero filling leaves
                // it as a hole: 0.2321 wide on its straight part (25.9484 to 26.1805), then
                // bounded by a curve on the right.
                moveTo(26.1805f, 15.845f)
                horizontalLineTo(25.9484f)
                verticalLineTo(14.6839f)
                horizontalLineTo(26.1805f)
                curveTo(26.6451f, 14.6839f, 26.9162f, 14.8773f, 26.9162f, 15.2647f)
                curveTo(26.9162f, 15.6516f, 26.6451f, 15.845f, 26.1805f, 15.845f)
                close()
            }
        }.build()

    
    // The vector was assigned just above, so the non-null assertion holds here.
    return _discover!!
  }
