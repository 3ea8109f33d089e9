/*
 * Builds a logo as an ImageVector of five filled paths on an 82 by 21 viewport and provides a
 * preview that renders it. The public branoNexLogo getter builds the vector on first read, stores
 * it in the private _branoNexLogo field, and returns that stored instance from then on. The five
 * paths share one opaque fill color and cover separate horizontal ranges. Left to right they span
 * about x 0.3–15.5, 17.5–32.9, 35.7–49.4, 52.5–66.1 and 69.0–81.3, so their drawing order does not
 * change what is seen.
 */
package jp.co.valvilio.travel.andro.design.foundation.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the vector built on the first read of branoNexLogo, so later reads return that same
 * instance instead of rebuilding it. Null means it has not been built yet.
 */
private var _branoNexLogo: ImageVector? = null

/**
 * ボーナスプランのロゴ。
 */
public val branoNexLogo: ImageVector
    get() {
        // A non-null field means the vector was already built, so the getter returns it without
        // running the builder again.
        if (_branoNexLogo != null) {
            // The !! is needed because Kotlin will not smart-cast a mutable top-level property
            // after a null check. The value is already known to be non-null here.
            return _branoNexLogo!!
        }
        // The default size and the viewport use the same numbers, so at the default size one path
        // unit equals 1dp. If the icon is shown at 164 by 42dp, each unit becomes 2dp, and the
        // 82:21 aspect ratio (about 3.9 to 1) stays the same.
        _branoNexLogo = ImageVector.Builder(
            name = "Bonus Program Logo",
            defaultWidth = 82.0.dp,
            defaultHeight = 21.0.dp,
            viewportWidth = 82.0f,
            viewportHeight = 21.0f,
        ).group {
            // This path has two subpaths. The first is a rounded closed outline spanning x
            // 17.5–32.9 and y 4.18–20.06. The second is a five-pointed contour centred near (25.3,
            // 12), with a short curve at each tip. Whether the inner contour shows as a hole
            // depends on its winding direction under the builder's default fill rule.
            path(fill = SolidColor(Color(0xFF00B900))) {
                moveTo(31.9021f, 7.9855f)
                curveTo(31.2269f, 6.7888f, 30.3064f, 5.8557f, 29.1453f, 5.1861f)
                curveTo(27.9842f, 4.5157f, 26.6704f, 4.1833f, 25.2085f, 4.1864f)
                curveTo(23.7466f, 4.1888f, 22.4335f, 4.5268f, 21.2756f, 5.2011f)
                curveTo(20.1145f, 5.8755f, 19.2003f, 6.8118f, 18.53f, 8.0109f)
                curveTo(17.8596f, 9.2123f, 17.524f, 10.561f, 17.5271f, 12.1203f)
                curveTo(17.5303f, 13.6795f, 17.8706f, 15.0511f, 18.5458f, 16.2391f)
                curveTo(19.2209f, 17.4264f, 20.139f, 18.3603f, 21.3025f, 19.0386f)
                curveTo(22.4636f, 19.7177f, 23.7751f, 20.0565f, 25.2394f, 20.0541f)
                curveTo(26.7012f, 20.0517f, 28.0143f, 19.7098f, 29.1722f, 19.0244f)
                curveTo(30.331f, 18.3413f, 31.2475f, 17.4042f, 31.9179f, 16.2146f)
                curveTo(32.5883f, 15.0242f, 32.9215f, 13.6312f, 32.9183f, 12.0918f)
                curveTo(32.9152f, 10.5523f, 32.5772f, 9.1846f, 31.9021f, 7.9863f)
                // The last curve ends at y 7.9863 rather than the start's 7.9855. This vertical
                // step of 0.0008 lands exactly on the start point before close().
                verticalLineTo(7.9855f)
                close()
                // The inner contour starts here. It alternates straight edges between tips and
                // inner corners with small curves that round off each tip.
                moveTo(30.5795f, 10.9259f)
                lineTo(28.2043f, 13.3059f)
                lineTo(28.8074f, 16.6713f)
                curveTo(28.8754f, 17.0544f, 28.4686f, 17.3433f, 28.1314f, 17.1509f)
                lineTo(25.3082f, 15.5347f)
                lineTo(22.4913f, 17.1612f)
                curveTo(22.1557f, 17.3551f, 21.7473f, 17.067f, 21.8138f, 16.684f)
                lineTo(22.4043f, 13.3162f)
                lineTo(20.0195f, 10.9449f)
                curveTo(19.7512f, 10.6782f, 19.904f, 10.2175f, 20.2783f, 10.1661f)
                lineTo(23.5052f, 9.7165f)
                lineTo(24.8753f, 6.6574f)
                curveTo(25.0367f, 6.2973f, 25.5449f, 6.2965f, 25.7071f, 6.6558f)
                lineTo(27.0898f, 9.7102f)
                lineTo(30.3175f, 10.1471f)
                curveTo(30.6919f, 10.1977f, 30.847f, 10.6568f, 30.5787f, 10.9251f)
                // This closes a gap of 0.0008 in both x and y between the curve's end at (30.5787,
                // 10.9251) and the subpath's start, before close().
                lineTo(30.5795f, 10.9259f)
                close()
            }
            // This path spans x 0.32–15.53 and y 0.0965–20.0965, nearly the full 21-unit height.
            // Its outer outline is followed by two smaller closed contours.
            path(fill = SolidColor(Color(0xFF00B900))) {
                moveTo(2.4422f, 20.0965f)
                curveTo(1.8819f, 20.0973f, 1.3935f, 19.8955f, 0.978f, 19.491f)
                curveTo(0.5617f, 19.0866f, 0.3535f, 18.5943f, 0.3527f, 18.0149f)
                lineTo(0.3226f, 2.167f)
                curveTo(0.3218f, 1.6075f, 0.5276f, 1.1239f, 0.9432f, 0.717f)
                curveTo(1.3571f, 0.311f, 1.8447f, 0.1068f, 2.405f, 0.106f)
                lineTo(7.4167f, 0.0965f)
                curveTo(9.6954f, 0.0926f, 11.4636f, 0.5429f, 12.7212f, 1.4484f)
                curveTo(13.9781f, 2.3538f, 14.6089f, 3.6273f, 14.6113f, 5.2689f)
                curveTo(14.6137f, 6.3508f, 14.3731f, 7.2397f, 13.8918f, 7.9354f)
                curveTo(13.4098f, 8.6319f, 12.6484f, 9.1835f, 11.606f, 9.5912f)
                curveTo(14.2148f, 10.4167f, 15.5215f, 12.0076f, 15.5262f, 14.3638f)
                curveTo(15.5294f, 16.1795f, 14.8851f, 17.5859f, 13.5927f, 18.5832f)
                curveTo(12.3002f, 19.5805f, 10.4758f, 20.0807f, 8.1195f, 20.0854f)
                lineTo(2.4414f, 20.0957f)
                lineTo(2.4422f, 20.0965f)
                close()
                // This is the first inner contour, covering x 4.47–10.41 and y 3.51–8.16. Its
                // straight left edge runs from (4.4684, 3.5213) down to (4.4771, 8.157).
                moveTo(7.3075f, 3.5157f)
                lineTo(4.4684f, 3.5213f)
                lineTo(4.4771f, 8.157f)
                lineTo(7.3162f, 8.1515f)
                curveTo(9.3827f, 8.1475f, 10.4148f, 7.3631f, 10.4117f, 5.7992f)
                curveTo(10.4085f, 4.274f, 9.374f, 3.5126f, 7.3075f, 3.5165f)
                verticalLineTo(3.5157f)
                close()
                // This is the second inner contour, covering x 4.48–11.27 and y 11.39–16.67. It
                // sits below the first one with no vertical overlap, since the first ends at y
                // 8.16.
                moveTo(7.9597f, 11.3949f)
                lineTo(4.4827f, 11.4013f)
                lineTo(4.493f, 16.6741f)
                lineTo(7.97f, 16.6678f)
                curveTo(10.1719f, 16.6639f, 11.2712f, 15.7734f, 11.2681f, 13.9966f)
                curveTo(11.2649f, 12.2585f, 10.1624f, 11.391f, 7.9605f, 11.3957f)
                lineTo(7.9597f, 11.3949f)
                close()
            }
            // This path is a single closed outline spanning x 35.70–49.40 and y 4.33–19.90. It
            // ends with a straight line back to its start at (35.7044, 6.3195).
            path(fill = SolidColor(Color(0xFF00B900))) {
                moveTo(35.7044f, 6.3195f)
                curveTo(35.7036f, 5.8177f, 35.8856f, 5.3823f, 36.2521f, 5.0151f)
                curveTo(36.6185f, 4.6479f, 37.0523f, 4.4634f, 37.5548f, 4.4619f)
                curveTo(38.0574f, 4.4603f, 38.4722f, 4.6241f, 38.8014f, 4.9518f)
                curveTo(39.1299f, 5.2802f, 39.3341f, 5.6752f, 39.4125f, 6.1382f)
                lineTo(39.5011f, 7.0073f)
                curveTo(39.9823f, 6.1564f, 40.6377f, 5.4987f, 41.4672f, 5.0333f)
                curveTo(42.2966f, 4.5679f, 43.2037f, 4.3344f, 44.1891f, 4.3328f)
                curveTo(45.7918f, 4.3297f, 47.0582f, 4.9122f, 47.9874f, 6.0781f)
                curveTo(48.9166f, 7.2455f, 49.3836f, 8.9488f, 49.3875f, 11.1887f)
                lineTo(49.4002f, 17.8522f)
                curveTo(49.401f, 18.4125f, 49.2039f, 18.8906f, 48.8089f, 19.2871f)
                curveTo(48.4132f, 19.6837f, 47.9359f, 19.8823f, 47.3764f, 19.8839f)
                curveTo(46.816f, 19.8847f, 46.3371f, 19.6876f, 45.9414f, 19.2927f)
                curveTo(45.5449f, 18.8977f, 45.3454f, 18.4205f, 45.3446f, 17.8601f)
                lineTo(45.3328f, 11.4863f)
                curveTo(45.3304f, 10.4051f, 45.1119f, 9.5653f, 44.6766f, 8.967f)
                curveTo(44.2405f, 8.3694f, 43.6271f, 8.071f, 42.8348f, 8.0726f)
                curveTo(41.908f, 8.0742f, 41.1648f, 8.4335f, 40.606f, 9.149f)
                curveTo(40.0472f, 9.8645f, 39.7686f, 10.7636f, 39.771f, 11.8448f)
                lineTo(39.7821f, 17.8712f)
                curveTo(39.7829f, 18.4315f, 39.5858f, 18.9096f, 39.1908f, 19.3061f)
                curveTo(38.7951f, 19.7027f, 38.3178f, 19.9013f, 37.7575f, 19.9029f)
                curveTo(37.2169f, 19.9037f, 36.7428f, 19.7066f, 36.3368f, 19.3117f)
                curveTo(35.9307f, 18.9167f, 35.7265f, 18.4394f, 35.7257f, 17.8791f)
                lineTo(35.7044f, 6.3195f)
                close()
            }
            // This path is a single closed outline spanning x 52.54–66.09 and y 4.35–19.92. The
            // final lineTo returns exactly to the start point (66.0886, 17.9962) before close().
            path(fill = SolidColor(Color(0xFF00B900))) {
                moveTo(66.0886f, 17.9962f)
                curveTo(66.0894f, 18.4988f, 65.9113f, 18.9333f, 65.5552f, 19.3014f)
                curveTo(65.1982f, 19.6686f, 64.7692f, 19.853f, 64.2674f, 19.8538f)
                curveTo(63.8226f, 19.8546f, 63.4221f, 19.7058f, 63.0644f, 19.4074f)
                curveTo(62.7058f, 19.109f, 62.4882f, 18.718f, 62.4106f, 18.2352f)
                lineTo(62.2927f, 17.2506f)
                curveTo(61.8304f, 18.1015f, 61.1941f, 18.7592f, 60.3844f, 19.2246f)
                curveTo(59.5739f, 19.6892f, 58.7247f, 19.9227f, 57.8358f, 19.9243f)
                curveTo(56.1943f, 19.9274f, 54.9034f, 19.3409f, 53.9647f, 18.164f)
                curveTo(53.0252f, 16.9879f, 52.5542f, 15.2893f, 52.5503f, 13.0676f)
                lineTo(52.5376f, 6.4041f)
                curveTo(52.5368f, 5.8446f, 52.7331f, 5.3657f, 53.1289f, 4.9692f)
                curveTo(53.5238f, 4.5726f, 54.0011f, 4.374f, 54.5615f, 4.3724f)
                curveTo(55.121f, 4.3716f, 55.5999f, 4.5687f, 55.9964f, 4.9636f)
                curveTo(56.3929f, 5.3594f, 56.5916f, 5.8366f, 56.5932f, 6.3962f)
                lineTo(56.6051f, 12.7415f)
                curveTo(56.6074f, 13.8425f, 56.8259f, 14.6918f, 57.262f, 15.2901f)
                curveTo(57.6981f, 15.8885f, 58.3107f, 16.1861f, 59.103f, 16.1845f)
                curveTo(59.953f, 16.1829f, 60.6527f, 15.8196f, 61.2012f, 15.0938f)
                curveTo(61.7505f, 14.3688f, 62.0236f, 13.465f, 62.022f, 12.3838f)
                lineTo(62.0109f, 6.3867f)
                curveTo(62.0101f, 5.8271f, 62.2064f, 5.3483f, 62.6021f, 4.9518f)
                curveTo(62.9971f, 4.5552f, 63.4751f, 4.3566f, 64.0347f, 4.355f)
                curveTo(64.5943f, 4.3542f, 65.0731f, 4.5513f, 65.4697f, 4.9462f)
                curveTo(65.8662f, 5.342f, 66.0657f, 5.8192f, 66.0665f, 6.3788f)
                lineTo(66.0886f, 17.9962f)
                close()
            }
            // This path is a single outline spanning x 69.01–81.26 and y 4.245–19.948. The last
            // curve ends at (69.5205, 9.2092), and the lineTo then moves it 0.0008 back to the
            // start point (69.5197, 9.2108).
            path(fill = SolidColor(Color(0xFF00B900))) {
                moveTo(69.5197f, 9.2108f)
                curveTo(69.5165f, 7.7236f, 70.0603f, 6.5253f, 71.1502f, 5.6151f)
                curveTo(72.2392f, 4.7056f, 73.6726f, 4.249f, 75.4495f, 4.245f)
                curveTo(76.3573f, 4.2434f, 77.2264f, 4.3819f, 78.0574f, 4.6605f)
                curveTo(78.8885f, 4.9391f, 79.5462f, 5.3293f, 80.0298f, 5.8303f)
                curveTo(80.4944f, 6.2934f, 80.7271f, 6.7849f, 80.7279f, 7.3065f)
                curveTo(80.7287f, 7.7513f, 80.5743f, 8.1328f, 80.2665f, 8.4517f)
                curveTo(79.9578f, 8.7707f, 79.581f, 8.9314f, 79.1378f, 8.9322f)
                curveTo(78.9447f, 8.9322f, 78.7508f, 8.8942f, 78.5584f, 8.8174f)
                curveTo(78.3653f, 8.7406f, 78.1041f, 8.6061f, 77.7749f, 8.413f)
                curveTo(77.3491f, 8.1241f, 76.924f, 7.893f, 76.499f, 7.7196f)
                curveTo(76.074f, 7.5463f, 75.6387f, 7.4608f, 75.1946f, 7.4616f)
                curveTo(74.692f, 7.4624f, 74.2915f, 7.5795f, 73.9932f, 7.8114f)
                curveTo(73.694f, 8.0441f, 73.5452f, 8.3536f, 73.546f, 8.739f)
                curveTo(73.546f, 9.1063f, 73.6869f, 9.3904f, 73.9678f, 9.5931f)
                curveTo(74.248f, 9.7957f, 74.7554f, 9.9928f, 75.4899f, 10.1843f)
                lineTo(76.7942f, 10.5001f)
                curveTo(78.2434f, 10.8452f, 79.3499f, 11.4127f, 80.1145f, 12.2034f)
                curveTo(80.8791f, 12.9941f, 81.2621f, 13.9787f, 81.2645f, 15.1564f)
                curveTo(81.2661f, 16.0832f, 81.0112f, 16.9048f, 80.5015f, 17.6203f)
                curveTo(79.991f, 18.3358f, 79.2874f, 18.9025f, 78.3899f, 19.3188f)
                curveTo(77.4923f, 19.7359f, 76.4547f, 19.9457f, 75.2762f, 19.948f)
                curveTo(74.252f, 19.9496f, 73.2816f, 19.8167f, 72.3635f, 19.5476f)
                curveTo(71.4454f, 19.2792f, 70.6863f, 18.8748f, 70.0872f, 18.335f)
                curveTo(69.3717f, 17.7382f, 69.0131f, 17.1106f, 69.0116f, 16.4536f)
                curveTo(69.0108f, 16.0096f, 69.1691f, 15.6273f, 69.4872f, 15.3084f)
                curveTo(69.8054f, 14.9894f, 70.1861f, 14.8287f, 70.6309f, 14.8279f)
                curveTo(70.9008f, 14.8279f, 71.1478f, 14.8802f, 71.3702f, 14.9862f)
                curveTo(71.5926f, 15.0923f, 71.9068f, 15.3092f, 72.3128f, 15.636f)
                curveTo(73.1249f, 16.3302f, 74.1008f, 16.676f, 75.2413f, 16.6737f)
                curveTo(75.8587f, 16.6729f, 76.3367f, 16.5557f, 76.6747f, 16.323f)
                curveTo(77.0119f, 16.0904f, 77.1805f, 15.7714f, 77.1797f, 15.3661f)
                curveTo(77.1797f, 14.9799f, 77.019f, 14.6665f, 76.7f, 14.4259f)
                curveTo(76.3811f, 14.1853f, 75.8057f, 13.9692f, 74.9754f, 13.7768f)
                lineTo(73.671f, 13.4603f)
                curveTo(70.908f, 12.8089f, 69.5244f, 11.3921f, 69.5205f, 9.2092f)
                lineTo(69.5197f, 9.2108f)
                close()
            }
        }.build()
        // The field was assigned just above, so it is non-null here. Every later read takes the
        // early return instead of reaching this line.
        return _branoNexLogo!!
    }

/**
 * The background value is an ARGB literal with alpha FF, so the preview is drawn on a fully opaque
 * white backdrop.
 */
@Preview(name = "Icon", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    // Wrapping the preview in TravelTheme puts any composition locals set by that theme in scope
    // for the Icon below.
    TravelTheme {
        // Material3 Icon tints its vector with LocalContentColor by default unless it is given a
        // tint of Color.Unspecified. With the default, the preview shows the logo in the current
        // content color rather than the paths' own fill color.
        androidx.compose.material3.Icon(
            imageVector = branoNexLogo,
            contentDescription = "",
        )
    }
}
