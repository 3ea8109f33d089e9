/*
 * Builds a 32 by 33 vector icon from ten opaque filled paths and caches it, so the shapes are
 * drawn only on the first read of the property. The first path forms a rounded frame on the left.
 * Inside the frame sit two small bars and a curved shape between them. Three nested pairs of arc
 * bands on the right curve around the horizontal line y ≈ 15.996. The private backing field is the
 * only shared state: the getter fills it once and returns it on every later read, and the preview
 * reads the property the same way any caller would.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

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
 * Lazy getter. The first read finds the backing field null, builds the vector, stores it and
 * returns it. Every later read returns the stored instance, so all callers share one ImageVector
 * object.
 */
public val Icons.Outlined.ElectronicMoney: ImageVector
    get() {
        if (_electronicMoney != null) {
            return _electronicMoney!!
        }
        // The viewport is 32 by 33 units and the default size is 32 by 33 dp, so at default size
        // one path unit maps to one dp. The icon is one unit taller than it is wide.
        _electronicMoney = ImageVector.Builder(
            name = "ElectronicMoney",
            defaultWidth = 32.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 33.0f,
        ).apply {
            // The frame is two contours in one path, filled with EvenOdd. The inner rectangle
            // spans x 4–16.0074 and y 4.2773–28.1393. The outer rounded rectangle spans x
            // 2–18.0074 and y 2.2773–30.1393. Points inside both contours cross two edges and stay
            // empty, which leaves a border 2 units thick on every side (for example 4 − 2 = 2 on
            // the left).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(4.0f, 4.2773f)
                verticalLineTo(28.1393f)
                horizontalLineTo(16.0074f)
                verticalLineTo(4.2773f)
                horizontalLineTo(4.0f)
                close()
                moveTo(2.0f, 3.9924f)
                // Each corner of the outer contour is a single cubic curve. This one runs from (2,
                // 3.9924) to (3.5915, 2.2773), so the rounding takes about 1.59 units horizontally
                // and 1.72 units vertically.
                curveTo(2.0f, 3.2304f, 2.5429f, 2.2773f, 3.5915f, 2.2773f)
                horizontalLineTo(16.4159f)
                curveTo(17.4646f, 2.2773f, 18.0074f, 3.2304f, 18.0074f, 3.9924f)
                verticalLineTo(28.4243f)
                curveTo(18.0074f, 29.1862f, 17.4646f, 30.1393f, 16.4159f, 30.1393f)
                horizontalLineTo(3.5915f)
                curveTo(2.5429f, 30.1393f, 2.0f, 29.1862f, 2.0f, 28.4243f)
                verticalLineTo(3.9924f)
                close()
            }
            // This path and the next one draw two bars of equal size, 1.1005 wide (10.6233 −
            // 9.5228) and 2.5744 tall. Both share the column x 9.5228–10.6233. This bar lies at y
            // 19.6341–22.2085, just below the curved shape, which ends at y 20.7924. The next bar
            // lies at y 11.2085–13.7829, just above it.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(9.5228f, 22.2085f)
                verticalLineTo(19.6341f)
                lineTo(10.6233f, 19.6341f)
                verticalLineTo(22.2085f)
                horizontalLineTo(9.5228f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(9.5228f, 13.7829f)
                verticalLineTo(11.2085f)
                horizontalLineTo(10.6233f)
                verticalLineTo(13.7829f)
                horizontalLineTo(9.5228f)
                close()
            }
            // This is the only path in the file that uses NonZero. It has one closed contour, so
            // its whole interior is filled. Its bounds are x 7.0–13.1424 and y 12.4958–20.7924,
            // centred around the bars' column.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(11.0627f, 18.3838f)
                curveTo(11.0627f, 18.1835f, 10.9815f, 18.0248f, 10.8176f, 17.9061f)
                curveTo(10.6536f, 17.7875f, 10.3616f, 17.6657f, 9.9416f, 17.5424f)
                lineTo(9.3343f, 17.3699f)
                curveTo(8.602f, 17.1618f, 8.068f, 16.8737f, 7.7292f, 16.5054f)
                curveTo(7.3903f, 16.1371f, 7.2217f, 15.6563f, 7.2217f, 15.0646f)
                curveTo(7.2217f, 14.5499f, 7.3466f, 14.0999f, 7.5949f, 13.7162f)
                curveTo(7.8431f, 13.3325f, 8.196f, 13.032f, 8.6519f, 12.8178f)
                curveTo(9.1079f, 12.6021f, 9.634f, 12.4958f, 10.2336f, 12.4958f)
                curveTo(10.7629f, 12.4958f, 11.2594f, 12.5713f, 11.7216f, 12.7208f)
                curveTo(12.1853f, 12.8702f, 12.5757f, 13.0798f, 12.8957f, 13.3495f)
                lineTo(12.2072f, 15.0199f)
                curveTo(11.6232f, 14.4898f, 10.969f, 14.2247f, 10.2461f, 14.2247f)
                curveTo(9.9354f, 14.2247f, 9.6934f, 14.2848f, 9.5216f, 14.4035f)
                curveTo(9.3499f, 14.5221f, 9.2655f, 14.6824f, 9.2655f, 14.8812f)
                curveTo(9.2655f, 15.0507f, 9.3436f, 15.1955f, 9.4998f, 15.3188f)
                curveTo(9.6559f, 15.4421f, 9.901f, 15.55f, 10.2352f, 15.6409f)
                lineTo(10.83f, 15.8027f)
                curveTo(11.6248f, 16.0184f, 12.2072f, 16.3189f, 12.5819f, 16.7072f)
                curveTo(12.9551f, 17.0956f, 13.1424f, 17.6041f, 13.1424f, 18.2343f)
                curveTo(13.1424f, 18.7644f, 13.0191f, 19.219f, 12.7739f, 19.5996f)
                curveTo(12.5288f, 19.9803f, 12.1791f, 20.2731f, 11.7231f, 20.4811f)
                curveTo(11.2672f, 20.6891f, 10.7207f, 20.7924f, 10.0821f, 20.7924f)
                curveTo(9.4436f, 20.7924f, 8.8877f, 20.6999f, 8.3428f, 20.5165f)
                curveTo(7.7979f, 20.3316f, 7.3498f, 20.0743f, 7.0f, 19.7445f)
                lineTo(7.6886f, 18.0741f)
                curveTo(8.3272f, 18.7275f, 9.1047f, 19.0541f, 10.0244f, 19.0541f)
                curveTo(10.3663f, 19.0541f, 10.6255f, 18.9971f, 10.8004f, 18.8816f)
                curveTo(10.9752f, 18.766f, 11.0627f, 18.6011f, 11.0627f, 18.3854f)
                // The last curve ends at y 18.3854, while the contour started at y 18.3838. This
                // vertical step of 0.0016 brings the pen back to the start height before close()
                // draws the final segment.
                verticalLineTo(18.3838f)
                close()
            }
            // The right side holds three nested pairs of paths, and each pair draws one arc. In
            // each pair, the first path is a thin band. The second is a wider band that runs over
            // the same arc, extends past it on both sides and shares its tip points. Here the thin
            // band spans x 28.6366–29.4369 at its middle, a width of about 0.8.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(26.5723f, 9.8009f)
                lineTo(27.1381f, 9.0977f)
                // Control points are mirrored about y 15.9958. 15.9958 − 13.3897 = 2.6061 above
                // and 18.6014 − 15.9958 = 2.6056 below, so the band bulges evenly to the right.
                curveTo(28.6206f, 10.9403f, 29.4369f, 13.3897f, 29.4369f, 15.9958f)
                curveTo(29.4369f, 18.6014f, 28.6206f, 21.0509f, 27.1381f, 22.8935f)
                lineTo(26.5723f, 22.1903f)
                curveTo(27.9036f, 20.5356f, 28.6366f, 18.3358f, 28.6366f, 15.9958f)
                curveTo(28.6366f, 13.6553f, 27.9036f, 11.4556f, 26.5723f, 9.8009f)
                close()
            }
            // The wider band around the outer arc spans x 28.1366–29.9369 at its middle, about 1.8
            // units. That is 0.5 beyond the thin band on each side. Its tips reach x 25.9306 at y
            // 9.8009 and y 22.1903.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(27.5277f, 8.7842f)
                curveTo(29.0891f, 10.7249f, 29.9369f, 13.2881f, 29.9369f, 15.9958f)
                curveTo(29.9369f, 18.7031f, 29.0891f, 21.2663f, 27.5277f, 23.207f)
                lineTo(27.1381f, 23.6912f)
                lineTo(25.9306f, 22.1903f)
                lineTo(26.1827f, 21.8768f)
                curveTo(27.4352f, 20.3202f, 28.1366f, 18.2342f, 28.1366f, 15.9958f)
                curveTo(28.1366f, 13.757f, 27.4352f, 11.671f, 26.1827f, 10.1143f)
                lineTo(25.9306f, 9.8009f)
                lineTo(27.1381f, 8.3f)
                lineTo(27.5277f, 8.7842f)
                close()
            }
            // Middle arc, thin band. It is built from two cubics between y 12.1057 and y 19.8857
            // (inner) and y 11.4619 and y 20.5295 (outer). Its width reaches 26.77 at most.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(24.0077f, 19.8857f)
                curveTo(25.8928f, 17.7409f, 25.8928f, 14.2506f, 24.0077f, 12.1057f)
                lineTo(24.5735f, 11.4619f)
                curveTo(26.7699f, 13.9615f, 26.7707f, 18.0291f, 24.5735f, 20.5295f)
                lineTo(24.0077f, 19.8857f)
                close()
            }
            // Middle arc, wider band. Its outer edge reaches about x 27.31 and its inner edge is
            // pulled back to x 23.3421 at both tips, y 12.1057 and y 19.8857.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(24.9491f, 11.1319f)
                curveTo(27.3113f, 13.8202f, 27.3122f, 18.1703f, 24.9491f, 20.8596f)
                lineTo(24.5736f, 21.287f)
                lineTo(23.3421f, 19.8857f)
                lineTo(23.6322f, 19.5557f)
                curveTo(25.3513f, 17.5996f, 25.3513f, 14.3919f, 23.6322f, 12.4358f)
                lineTo(23.3421f, 12.1057f)
                lineTo(24.5736f, 10.7045f)
                lineTo(24.9491f, 11.1319f)
                close()
            }
            // Innermost arc, thin band. It runs between (21.3991, 14.1847) and (21.3991, 17.8064).
            // Its outer edge reaches x 22.9496 at y 15.9957.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(21.3991f, 17.8064f)
                curveTo(21.8828f, 17.3226f, 22.1493f, 16.6796f, 22.1493f, 15.9957f)
                curveTo(22.1493f, 15.3115f, 21.8828f, 14.6685f, 21.3991f, 14.1847f)
                lineTo(21.9649f, 13.6189f)
                curveTo(22.5999f, 14.2539f, 22.9496f, 15.0978f, 22.9496f, 15.9957f)
                curveTo(22.9496f, 16.8933f, 22.5999f, 17.7376f, 21.9649f, 18.3722f)
                lineTo(21.3991f, 17.8064f)
                close()
            }
            // Innermost arc, wider band. It spans x 21.6493–23.4496 at y 15.9957, about 1.8 units
            // wide. It sits in the same proportion to its thin band as the outer pair does.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(22.3184f, 13.2653f)
                curveTo(23.0472f, 13.9941f, 23.4496f, 14.9651f, 23.4496f, 15.9957f)
                curveTo(23.4496f, 17.0259f, 23.0472f, 17.9974f, 22.3183f, 18.7259f)
                lineTo(21.9648f, 19.0792f)
                lineTo(20.692f, 17.8064f)
                lineTo(21.0455f, 17.4528f)
                curveTo(21.4356f, 17.0628f, 21.6493f, 16.5469f, 21.6493f, 15.9957f)
                curveTo(21.6493f, 15.4442f, 21.4356f, 14.9283f, 21.0455f, 14.5383f)
                lineTo(20.692f, 14.1847f)
                lineTo(21.9649f, 12.9118f)
                lineTo(22.3184f, 13.2653f)
                close()
            }
        }.build()

        // The builder above has just assigned the field, so the non-null assertion holds here.
        return _electronicMoney!!
    }

/**
 * File-private cache, read and written only by the getter above. It starts null and is never
 * reset.
 */
private var _electronicMoney: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // Icon applies tint as a colour filter, so the preview shows the paths in the tint colour
        // rather than their own fill colour. The null contentDescription marks the icon as
        // decorative for accessibility.
        Icon(
            imageVector = Icons.Outlined.ElectronicMoney,
            tint = Color(0xFF0F2235),
            contentDescription = null,
        )
    }
}
