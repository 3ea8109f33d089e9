/*
 * Builds an outlined currency icon once and caches it in a private file-level field behind an
 * extension property on Icons.Outlined. The icon has a small ring broken off beside a larger front
 * ring that holds a Y-shaped mark with two crossbars. All of it is one filled path using the
 * EvenOdd rule, so nested subpaths alternate between filled and empty without separate paths. A
 * private preview renders it inside TravelTheme.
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
 * Null until the first read of Currency; then it holds the built vector that every later read
 * returns.
 */
private var _currency: ImageVector? = null

val Icons.Outlined.Currency: ImageVector
    get() {
        if (_currency != null) {
            return _currency!!
        }
        // Viewport is 25 by 25 at 25dp, so path units equal dp at default size.
        _currency = ImageVector.Builder(
            name = "Currency",
            defaultWidth = 25.0f.dp,
            defaultHeight = 25.0f.dp,
            viewportWidth = 25.0f,
            viewportHeight = 25.0f
        ).run {
            // Under EvenOdd a point is filled when an odd number of subpaths enclose it. A point
            // inside the front ring's inner circle lies within two subpaths, so it is empty. A
            // point on the Y mark lies within three, so it is filled. Subpath direction therefore
            // does not matter.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Rear ring, open on the side facing the front ring. Its four open-end points,
                // such as (15.11, 6.33) and (6.58, 14.89), each lie about 8.93 from the front
                // ring's centre (15.5, 15.25). That is 1.5 beyond the front ring's 7.43 outer
                // radius, which leaves a gap.
                moveTo(3.5001f, 8.4961f)
                curveTo(3.5014f, 7.2798f, 3.925f, 6.1017f, 4.6985f, 5.1631f)
                curveTo(5.472f, 4.2244f, 6.5474f, 3.5834f, 7.741f, 3.3497f)
                curveTo(8.9347f, 3.1159f, 10.1724f, 3.3038f, 11.2429f, 3.8814f)
                curveTo(12.3133f, 4.4589f, 13.15f, 5.3902f, 13.6101f, 6.5161f)
                curveTo(14.1041f, 6.4129f, 14.6058f, 6.3502f, 15.1101f, 6.3286f)
                curveTo(14.7434f, 5.2387f, 14.1043f, 4.2604f, 13.2534f, 3.4868f)
                curveTo(12.4026f, 2.7132f, 11.3682f, 2.1697f, 10.2483f, 1.908f)
                curveTo(9.1285f, 1.6464f, 7.9604f, 1.6751f, 6.8548f, 1.9916f)
                curveTo(5.7492f, 2.3081f, 4.7428f, 2.9018f, 3.9311f, 3.7164f)
                curveTo(3.1193f, 4.531f, 2.5292f, 5.5395f, 2.2166f, 6.6462f)
                curveTo(1.904f, 7.7529f, 1.8793f, 8.9211f, 2.1449f, 10.04f)
                curveTo(2.4105f, 11.1589f, 2.9576f, 12.1914f, 3.7342f, 13.0395f)
                curveTo(4.5109f, 13.8876f, 5.4913f, 14.5233f, 6.5826f, 14.8861f)
                curveTo(6.6041f, 14.3819f, 6.6669f, 13.8802f, 6.7701f, 13.3861f)
                curveTo(5.799f, 12.9907f, 4.9686f, 12.3137f, 4.3858f, 11.4421f)
                curveTo(3.803f, 10.5706f, 3.4945f, 9.5445f, 3.5001f, 8.4961f)
                close()
                // Small curved piece inside the rear ring. Only this subpath encloses it, so it is
                // filled.
                moveTo(5.7501f, 10.6861f)
                curveTo(6.2347f, 11.07f, 6.7696f, 11.3854f, 7.3401f, 11.6236f)
                curveTo(7.5392f, 11.175f, 7.775f, 10.7435f, 8.0451f, 10.3336f)
                curveTo(7.5597f, 10.1534f, 7.1045f, 9.9005f, 6.6951f, 9.5836f)
                lineTo(5.7501f, 10.6861f)
                close()
                // Curved mark inside the rear ring with a 1.5-wide stub rising to y 3.9962 between
                // x 8 and 9.5. It is enclosed once, so it is filled.
                moveTo(10.61f, 7.2661f)
                curveTo(9.7775f, 6.5837f, 8.945f, 6.3362f, 8.36f, 6.5837f)
                curveTo(8.2454f, 6.6157f, 8.14f, 6.6746f, 8.0526f, 6.7555f)
                curveTo(7.9652f, 6.8363f, 7.8984f, 6.9368f, 7.8575f, 7.0486f)
                curveTo(7.8575f, 7.4311f, 8.1725f, 7.6037f, 9.3575f, 7.9187f)
                curveTo(9.5975f, 7.9787f, 9.8525f, 8.0536f, 10.1075f, 8.1362f)
                curveTo(9.6566f, 8.4833f, 9.2375f, 8.8698f, 8.855f, 9.2912f)
                curveTo(7.835f, 9.0136f, 6.395f, 8.5412f, 6.395f, 7.0412f)
                curveTo(6.4246f, 6.6563f, 6.562f, 6.2875f, 6.7915f, 5.9772f)
                curveTo(7.021f, 5.6668f, 7.3333f, 5.4273f, 7.6925f, 5.2861f)
                curveTo(7.7924f, 5.2398f, 7.8951f, 5.1997f, 8.0f, 5.1662f)
                verticalLineTo(3.9962f)
                horizontalLineTo(9.5f)
                verticalLineTo(5.1062f)
                curveTo(10.2604f, 5.2811f, 10.9678f, 5.6361f, 11.5625f, 6.1411f)
                lineTo(10.61f, 7.2661f)
                close()
                // Outer edge of the front ring: a circle centred at (15.5001, 15.2462) with radius
                // 7.4325, traced in cubic segments from its top point.
                moveTo(15.5001f, 7.8137f)
                curveTo(14.03f, 7.8137f, 12.593f, 8.2496f, 11.3708f, 9.0663f)
                curveTo(10.1485f, 9.883f, 9.1959f, 11.0438f, 8.6333f, 12.4019f)
                curveTo(8.0708f, 13.76f, 7.9236f, 15.2545f, 8.2104f, 16.6962f)
                curveTo(8.4972f, 18.138f, 9.205f, 19.4623f, 10.2445f, 20.5018f)
                curveTo(11.2839f, 21.5412f, 12.6083f, 22.2491f, 14.05f, 22.5359f)
                curveTo(15.4918f, 22.8227f, 16.9862f, 22.6755f, 18.3443f, 22.113f)
                curveTo(19.7025f, 21.5504f, 20.8633f, 20.5978f, 21.68f, 19.3755f)
                curveTo(22.4966f, 18.1532f, 22.9326f, 16.7162f, 22.9326f, 15.2462f)
                curveTo(22.9326f, 13.275f, 22.1495f, 11.3845f, 20.7556f, 9.9907f)
                curveTo(19.3618f, 8.5968f, 17.4713f, 7.8137f, 15.5001f, 7.8137f)
                close()
                // Inner circle with the same centre and radius 5.9325 (21.4326 − 15.5001), making
                // the ring 1.5 units thick.
                moveTo(15.5001f, 21.1787f)
                curveTo(14.3267f, 21.1787f, 13.1797f, 20.8308f, 12.2041f, 20.1789f)
                curveTo(11.2285f, 19.527f, 10.4682f, 18.6005f, 10.0191f, 17.5165f)
                curveTo(9.5701f, 16.4325f, 9.4526f, 15.2396f, 9.6816f, 14.0888f)
                curveTo(9.9104f, 12.9381f, 10.4755f, 11.881f, 11.3051f, 11.0513f)
                curveTo(12.1348f, 10.2216f, 13.1919f, 9.6566f, 14.3427f, 9.4277f)
                curveTo(15.4935f, 9.1988f, 16.6863f, 9.3163f, 17.7703f, 9.7653f)
                curveTo(18.8543f, 10.2143f, 19.7809f, 10.9747f, 20.4327f, 11.9503f)
                curveTo(21.0846f, 12.9259f, 21.4326f, 14.0729f, 21.4326f, 15.2462f)
                curveTo(21.4306f, 16.819f, 20.8049f, 18.3268f, 19.6928f, 19.4389f)
                curveTo(18.5806f, 20.5511f, 17.0728f, 21.1767f, 15.5001f, 21.1787f)
                close()
                // Y mark traced as one polygon. Its arms meet at (15.59, 14.92), its crossbars
                // span x 12.5 to 18.58, and its stem runs down to y 20.1. The farthest corner,
                // (19.25, 11.09), lies about 5.6 from the centre, inside the 5.93 inner radius.
                moveTo(12.5f, 17.0836f)
                verticalLineTo(18.4711f)
                horizontalLineTo(14.615f)
                verticalLineTo(20.0986f)
                horizontalLineTo(16.445f)
                verticalLineTo(18.4711f)
                horizontalLineTo(18.5825f)
                verticalLineTo(17.0536f)
                horizontalLineTo(16.445f)
                verticalLineTo(16.3036f)
                horizontalLineTo(18.5825f)
                verticalLineTo(14.9161f)
                horizontalLineTo(17.2775f)
                lineTo(19.25f, 11.0911f)
                horizontalLineTo(17.2175f)
                lineTo(15.59f, 14.9161f)
                lineTo(13.9475f, 11.0911f)
                horizontalLineTo(11.8025f)
                lineTo(13.775f, 14.9161f)
                horizontalLineTo(12.5f)
                verticalLineTo(16.3336f)
                horizontalLineTo(14.6525f)
                verticalLineTo(17.0836f)
                horizontalLineTo(12.5f)
                close()
            }
        }.build()

        return _currency!!
    }

/**
 * As with the other icons, Icon's default tint replaces the path colour here, and no content
 * description is set.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.Currency,
            contentDescription = null
        )
    }
}
