/*
 * Builds a two-colour vector icon named "Jal" on a 32 by 24 unit canvas and exposes it through a
 * lazily cached top-level property. The first read of Jal runs the ImageVector builder once,
 * stores the result in a private backing variable, and every later read returns that same
 * instance. Red-filled paths occupy roughly x 1 to 11 of the viewport, and black-filled paths
 * occupy roughly x 11.8 to 31. A private preview composable renders the icon inside the app theme
 * so it can be checked in the IDE.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Backing cache for Jal; it stays null until the getter is first read and is never cleared
 * afterwards.
 */
private var _jal: ImageVector? = null

/**
 * Compose code may read this property on every recomposition, so the getter builds the vector only
 * on first access and reuses it after that.
 */
val Jal: ImageVector
    get() {
        // Once the cache holds a vector, the getter returns it immediately and skips rebuilding
        // every path.
        if (_jal != null) {
            return _jal!!
        }
        // The viewport is 32 by 24 units and the default size is 32 by 24 dp, so one unit draws as
        // one dp. For example, the point (6.0061, 15.2003) lands about 6 dp right and 15.2 dp
        // down, and at a 64 by 48 dp size every coordinate doubles.
        _jal = ImageVector.Builder(
            name = "Jal",
            defaultWidth = 32.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 24.0f
        ).apply {
            // A single unnamed group holds all paths with no transform, so coordinates are used as
            // written and later paths paint over earlier ones where they overlap.
            group {
                // Opaque red fill with no stroke; the stroke settings are inert because stroke is
                // null. The three points form a small closed triangle near (6.0 to 6.4, 14.7 to
                // 15.2).
                path(
                    fill = SolidColor(Color(0xFFCC0000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Starts at the left end of a horizontal edge, runs to x 6.3836, then goes up
                    // to y 14.7284 before closing back.
                    moveTo(6.0061f, 15.2003f)
                    horizontalLineTo(6.3836f)
                    lineTo(6.3673f, 14.7284f)
                    close()
                }
                // The largest red path is built from several subpaths, each begun by moveTo. Under
                // NonZero, an area is filled when the winding count is not zero, so overlapping
                // subpaths merge unless one is wound opposite to the other.
                path(
                    fill = SolidColor(Color(0xFFCC0000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Closed curved outline spanning roughly x 2.77 to 9.10 and y 6.96 to 13.90.
                    moveTo(8.1567f, 12.6542f)
                    curveTo(7.1528f, 13.6817f, 5.651f, 13.0253f, 5.802f, 11.7641f)
                    curveTo(5.9203f, 10.7902f, 7.0548f, 9.8207f, 7.9138f, 9.2952f)
                    verticalLineTo(9.2844f)
                    curveTo(7.8016f, 9.1729f, 7.569f, 8.9177f, 7.418f, 8.7268f)
                    curveTo(7.0018f, 8.2012f, 6.2733f, 8.1776f, 5.8387f, 8.7546f)
                    lineTo(3.3677f, 8.997f)
                    verticalLineTo(9.0142f)
                    lineTo(6.0162f, 9.175f)
                    curveTo(6.4855f, 9.2029f, 6.6386f, 9.6512f, 6.1856f, 10.0116f)
                    curveTo(4.5022f, 11.3501f, 4.2023f, 12.7701f, 4.5798f, 13.894f)
                    lineTo(4.5675f, 13.9005f)
                    curveTo(4.4125f, 13.6709f, 4.2982f, 13.3878f, 4.2349f, 13.0939f)
                    curveTo(3.4269f, 12.5598f, 2.7699f, 11.5431f, 2.7699f, 10.2883f)
                    curveTo(2.7719f, 8.4651f, 4.186f, 6.9636f, 5.9346f, 6.9636f)
                    curveTo(7.6833f, 6.9636f, 9.0973f, 8.4651f, 9.0973f, 10.2883f)
                    curveTo(9.0973f, 11.275f, 8.6851f, 12.1137f, 8.1567f, 12.6542f)
                    close()
                    // Small polygon between y 14.30 and 15.77 made only of straight and horizontal
                    // segments.
                    moveTo(8.7749f, 15.773f)
                    horizontalLineTo(7.2548f)
                    lineTo(7.7935f, 14.2951f)
                    horizontalLineTo(8.4648f)
                    lineTo(8.0383f, 15.4599f)
                    horizontalLineTo(8.8912f)
                    lineTo(8.777f, 15.773f)
                    horizontalLineTo(8.7749f)
                    close()
                    // Closed shape between x 5.01 and 7.08 on the same baseline, y 15.773, as the
                    // neighbouring shapes.
                    moveTo(6.4039f, 15.773f)
                    lineTo(6.3937f, 15.4813f)
                    horizontalLineTo(5.7877f)
                    lineTo(5.5653f, 15.773f)
                    horizontalLineTo(5.0124f)
                    lineTo(6.1346f, 14.4067f)
                    curveTo(6.1876f, 14.3423f, 6.2672f, 14.2973f, 6.3407f, 14.2973f)
                    horizontalLineTo(6.9406f)
                    lineTo(7.0752f, 15.7752f)
                    horizontalLineTo(6.406f)
                    lineTo(6.4039f, 15.773f)
                    close()
                    // Curved closed shape at x 3.65 to 5.43, finishing at the same baseline as its
                    // neighbours.
                    moveTo(4.1105f, 15.8224f)
                    curveTo(3.9309f, 15.8224f, 3.7738f, 15.8031f, 3.6453f, 15.773f)
                    lineTo(3.7595f, 15.4599f)
                    curveTo(4.0656f, 15.4985f, 4.3288f, 15.4706f, 4.4308f, 15.1875f)
                    lineTo(4.7573f, 14.2951f)
                    horizontalLineTo(5.4266f)
                    lineTo(5.0674f, 15.2775f)
                    curveTo(4.8838f, 15.7795f, 4.4308f, 15.8224f, 4.1105f, 15.8224f)
                    close()
                    // This last subpath traces a wide outline from y about 6.83 down to 17.17. It
                    // contains no close(), so the fill closes it implicitly back to this start
                    // point.
                    moveTo(10.8296f, 12.4526f)
                    curveTo(10.8623f, 12.1244f, 10.8541f, 11.6568f, 10.8052f, 11.3093f)
                    horizontalLineTo(10.797f)
                    curveTo(10.697f, 11.8134f, 10.3869f, 12.4933f, 9.7176f, 13.051f)
                    lineTo(9.7094f, 13.0403f)
                    curveTo(10.295f, 12.3818f, 10.646f, 11.571f, 10.7011f, 10.7345f)
                    curveTo(10.5909f, 10.2733f, 10.4195f, 9.8293f, 10.2032f, 9.4367f)
                    horizontalLineTo(10.1951f)
                    curveTo(10.3134f, 10.284f, 10.1237f, 11.3994f, 9.3442f, 12.3046f)
                    lineTo(9.334f, 12.296f)
                    curveTo(10.0053f, 11.2793f, 10.1808f, 10.0416f, 9.887f, 8.9284f)
                    curveTo(8.9932f, 7.6607f, 7.5547f, 6.8349f, 5.9346f, 6.8349f)
                    curveTo(4.3145f, 6.8349f, 2.876f, 7.6607f, 1.9823f, 8.9327f)
                    curveTo(1.6885f, 10.0459f, 1.864f, 11.2836f, 2.5352f, 12.3003f)
                    lineTo(2.5271f, 12.3089f)
                    curveTo(1.7476f, 11.4037f, 1.5579f, 10.2883f, 1.6762f, 9.4432f)
                    horizontalLineTo(1.6681f)
                    curveTo(1.4518f, 9.8336f, 1.2804f, 10.2776f, 1.1702f, 10.7387f)
                    curveTo(1.2233f, 11.5753f, 1.5742f, 12.3861f, 2.1618f, 13.0446f)
                    lineTo(2.1537f, 13.0553f)
                    curveTo(1.4844f, 12.4976f, 1.1743f, 11.8155f, 1.0723f, 11.3136f)
                    horizontalLineTo(1.0641f)
                    curveTo(1.0151f, 11.6589f, 1.007f, 12.1287f, 1.0396f, 12.4569f)
                    curveTo(1.209f, 13.0124f, 1.5701f, 13.48f, 1.9394f, 13.8168f)
                    lineTo(1.9333f, 13.8275f)
                    curveTo(1.5211f, 13.5573f, 1.2906f, 13.2934f, 1.1335f, 13.0618f)
                    horizontalLineTo(1.1273f)
                    curveTo(1.5803f, 15.3848f, 3.5575f, 17.1694f, 5.9367f, 17.1694f)
                    curveTo(8.3158f, 17.1694f, 10.293f, 15.3848f, 10.746f, 13.0639f)
                    horizontalLineTo(10.7399f)
                    curveTo(10.5828f, 13.2934f, 10.3522f, 13.5573f, 9.94f, 13.8275f)
                    lineTo(9.9339f, 13.8168f)
                    curveTo(10.3032f, 13.48f, 10.6644f, 13.0146f, 10.8337f, 12.4569f)
                }
                // First black path: a curved-and-straight outline from x 11.87 to 18.33 and y 9.28
                // to 14.81, also filled with an implicit closing edge.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(17.0305f, 12.8387f)
                    curveTo(16.3654f, 14.6598f, 14.7269f, 14.8099f, 13.5598f, 14.8099f)
                    curveTo(12.9048f, 14.8099f, 12.3396f, 14.7413f, 11.8723f, 14.6298f)
                    lineTo(12.2865f, 13.4951f)
                    curveTo(13.3986f, 13.6323f, 14.3494f, 13.5294f, 14.7208f, 12.5084f)
                    lineTo(15.9022f, 9.278f)
                    horizontalLineTo(18.3303f)
                }
                // Black closed polygon using only straight edges, spanning x 25.05 to 30.98 and y
                // 9.28 to 14.63.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // The bottom edge runs from (25.0515, 14.634) to (30.5627, 14.634), and the
                    // shape closes back to this start point.
                    moveTo(27.8898f, 13.4972f)
                    lineTo(29.4323f, 9.2802f)
                    horizontalLineTo(27.0042f)
                    lineTo(25.0515f, 14.634f)
                    horizontalLineTo(30.5627f)
                    lineTo(30.977f, 13.4993f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Small closed triangle between y 10.84 and 12.55. Whether it shows as a hole
                    // inside the following subpath depends on its winding direction relative to
                    // that subpath, because the fill type is NonZero.
                    moveTo(20.5748f, 12.5513f)
                    lineTo(21.8807f, 10.8396f)
                    lineTo(21.9419f, 12.5513f)
                    horizontalLineTo(20.5748f)
                    close()
                    // Outer subpath spanning x 16.97 to 24.45, with one rounded corner near
                    // (21.04, 9.68).
                    moveTo(23.9578f, 9.2802f)
                    horizontalLineTo(21.7868f)
                    curveTo(21.5236f, 9.2802f, 21.2338f, 9.4432f, 21.042f, 9.677f)
                    lineTo(16.9734f, 14.634f)
                    horizontalLineTo(18.9812f)
                    lineTo(19.7892f, 13.5809f)
                    horizontalLineTo(21.9827f)
                    lineTo(22.0214f, 14.634f)
                    horizontalLineTo(24.4496f)
                }
            }
        }.build()
        // The value cannot be null here because it was assigned just above, so the non-null
        // assertion always succeeds.
        return _jal!!
    }

/**
 * showSystemUi draws the preview inside a device frame, and showBackground gives it a backdrop so
 * the black paths remain visible.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        // The 8 dp padding keeps the icon off the preview edge. A null contentDescription marks
        // the image as decorative, so accessibility services skip it.
        Image(
            modifier = Modifier
                .padding(8.dp),
            imageVector = Jal,
            contentDescription = null
        )
    }
}
