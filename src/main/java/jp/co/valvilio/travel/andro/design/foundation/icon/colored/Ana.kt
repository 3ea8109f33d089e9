/*
 * Builds the colored Ana icon once as a Compose ImageVector, caches it, and previews it inside
 * TravelTheme. The artwork is three filled, unstroked paths in a single group on a 32 by 24
 * viewport, drawn at 32 by 24 dp by default. Later paths are painted over earlier ones.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the built vector after the first read; while it is null, the getter builds.
 */
private var _ana: ImageVector? = null

public val Ana: ImageVector
    get() {
        if (_ana != null) {
            return _ana!!
        }
        // Content spans y 8.4721 to 15.5278, whose midpoint is about 12 (half of 24), and x 1.1003
        // to 30.9, leaving about 1.1 units at either side, so the drawing sits centered in the
        // viewport.
        _ana = ImageVector.Builder(name = "Ana", defaultWidth = 32.0.dp, defaultHeight = 24.0.dp, viewportWidth = 32.0f,
                viewportHeight = 24.0f).apply {
            // Created without arguments, so it applies no transform or clip.
            group {
                // A slanted band about 1.22 wide, running from 25.2903 to 26.5124 at y 15.5277 and
                // from 29.6794 to 30.9 at y 8.4721, so its long edges are parallel. Stroke is
                // null, so the width and join values are unused.
                path(fill = SolidColor(Color(0xFF00B3F0)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                            NonZero) {
                    moveTo(29.6794f, 8.4721f)
                    lineTo(25.2903f, 15.5277f)
                    horizontalLineTo(26.5124f)
                    lineTo(30.9f, 8.4721f)
                    horizontalLineTo(29.6794f)
                    close()
                }
                // Its right edge, from (25.2904, 15.5278) to (29.6796, 8.4723), matches the
                // previous band's left edge within 0.0002, so the bands meet with no gap. This
                // band is about 4.88 wide (20.4087 to 25.2904).
                path(fill = SolidColor(Color(0xFF223F9A)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(25.2904f, 15.5278f)
                    lineTo(29.6796f, 8.4723f)
                    horizontalLineTo(24.7969f)
                    lineTo(20.4087f, 15.5278f)
                    horizontalLineTo(25.2904f)
                    close()
                }
                // Uses the same fill color literal as the band above. Each of its three subpaths
                // is one closed outline with no separate hole subpath, so each shape comes from
                // its single contour.
                path(fill = SolidColor(Color(0xFF223F9A)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(9.6057f, 10.8224f)
                    curveTo(9.618f, 10.766f, 9.6761f, 10.7191f, 9.7417f, 10.7191f)
                    curveTo(9.7999f, 10.7191f, 9.8543f, 10.7596f, 9.8738f, 10.8074f)
                    lineTo(11.2693f, 15.527f)
                    horizontalLineTo(13.5555f)
                    lineTo(14.7202f, 9.3937f)
                    horizontalLineTo(13.7136f)
                    lineTo(12.8176f, 14.1163f)
                    curveTo(12.8057f, 14.1758f, 12.7526f, 14.2224f, 12.6846f, 14.2224f)
                    curveTo(12.6228f, 14.2224f, 12.57f, 14.181f, 12.5538f, 14.128f)
                    lineTo(11.1554f, 9.3937f)
                    horizontalLineTo(8.8702f)
                    lineTo(7.7058f, 15.527f)
                    horizontalLineTo(8.7111f)
                    lineTo(9.6057f, 10.8224f)
                    close()
                    moveTo(5.7024f, 13.4475f)
                    lineTo(5.507f, 10.6995f)
                    curveTo(5.5054f, 10.6385f, 5.4614f, 10.5806f, 5.3957f, 10.5644f)
                    curveTo(5.3231f, 10.5475f, 5.2488f, 10.5827f, 5.2201f, 10.6428f)
                    lineTo(2.2393f, 15.527f)
                    horizontalLineTo(1.1003f)
                    lineTo(4.8448f, 9.3934f)
                    horizontalLineTo(7.0454f)
                    lineTo(7.4858f, 15.527f)
                    horizontalLineTo(5.8523f)
                    lineTo(5.8045f, 14.8584f)
                    curveTo(5.7965f, 14.7156f, 5.6813f, 14.6022f, 5.5281f, 14.6022f)
                    horizontalLineTo(3.0574f)
                    lineTo(3.6147f, 13.6872f)
                    horizontalLineTo(5.4674f)
                    curveTo(5.6027f, 13.6872f, 5.7127f, 13.5769f, 5.7024f, 13.4475f)
                    close()
                    // Repeats the previous subpath's command sequence shifted right by roughly
                    // 12.4. The offset varies per point (12.4214 at the start, 12.3566 at the
                    // next), so the two are not exact copies and must be edited separately.
                    moveTo(18.1238f, 13.4605f)
                    lineTo(17.8636f, 10.738f)
                    curveTo(17.8567f, 10.6669f, 17.794f, 10.6126f, 17.7151f, 10.6126f)
                    curveTo(17.6622f, 10.6126f, 17.615f, 10.6381f, 17.5876f, 10.6767f)
                    lineTo(14.9043f, 15.5268f)
                    horizontalLineTo(13.7911f)
                    lineTo(17.1812f, 9.3936f)
                    horizontalLineTo(19.3819f)
                    lineTo(19.9676f, 15.5268f)
                    horizontalLineTo(18.3215f)
                    lineTo(18.2572f, 14.858f)
                    curveTo(18.2449f, 14.7142f, 18.1327f, 14.6026f, 17.9808f, 14.6026f)
                    horizontalLineTo(15.6643f)
                    lineTo(16.17f, 13.6874f)
                    horizontalLineTo(17.8867f)
                    curveTo(18.027f, 13.6874f, 18.1376f, 13.5755f, 18.1238f, 13.4605f)
                    close()
                }
            }
        }.build()
        // Just assigned above, so the !! cannot fail.
        return _ana!!
    }

/**
 * Private, so this IconPreview is file-scoped and does not collide with same-named previews in the
 * other icon files.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // Referenced without a receiver since Ana is top-level; a null contentDescription leaves
        // it unlabelled for accessibility.
        Image(imageVector = Ana, contentDescription = null)
    }
}
