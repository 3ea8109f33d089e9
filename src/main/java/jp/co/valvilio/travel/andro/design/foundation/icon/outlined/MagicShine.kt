/*
 * Builds an outlined sparkle icon as a Compose ImageVector on the first read of the
 * Icons.Outlined.MagicShine extension property, and keeps it in a file-private variable for later
 * reads. One builder block assembles three separate paths. The first is a large four-pointed star
 * drawn as an outline. The second is a smaller four-pointed star to its upper right with a diamond
 * cut from its centre, and the third is a solid plus sign in the lower right. A preview renders
 * the result through the Material 3 Icon inside the app theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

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
 * Cache for the built vector; it stays null until the getter first builds it.
 */
private var magicShine: ImageVector? = null

val Icons.Outlined.MagicShine: ImageVector
    get() {
        // A filled cache skips the builder, so repeated reads reuse one instance instead of
        // rebuilding all three paths.
        if (magicShine != null) return magicShine!!

        // A 32 by 32 viewport at 32 dp keeps path units equal to dp at the default size; the name
        // string does not change the shapes drawn.
        magicShine = ImageVector.Builder(
            name = "Ai, magic, shine",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // All three paths spell out the same style: an opaque grey fill and a null stroke, so
            // only the fill is painted and the cap, join and miter values do not change the
            // result; even-odd lets the second contour cut a hole in the first.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Large star outline: its tips are near (2.2, 18.8), (13.2, 7.8), (24.2, 18.8) and
                // (13.2, 29.8), each tip rounded by a short curve and each flank bowed inward
                // toward the centre.
                moveTo(11.838f, 26.317f)
                curveTo(10.932f, 23.379f, 8.632f, 21.081f, 5.696f, 20.175f)
                lineTo(2.238f, 19.109f)
                curveTo(1.92f, 19.011f, 1.921f, 18.56f, 2.239f, 18.462f)
                lineTo(5.696f, 17.396f)
                curveTo(8.634f, 16.49f, 10.932f, 14.19f, 11.838f, 11.254f)
                lineTo(12.905f, 7.797f)
                curveTo(13.002f, 7.478f, 13.453f, 7.479f, 13.55f, 7.797f)
                lineTo(14.617f, 11.254f)
                curveTo(15.523f, 14.192f, 17.823f, 16.49f, 20.759f, 17.396f)
                lineTo(24.217f, 18.463f)
                curveTo(24.535f, 18.56f, 24.534f, 19.011f, 24.216f, 19.109f)
                lineTo(20.759f, 20.175f)
                curveTo(17.821f, 21.081f, 15.523f, 23.381f, 14.617f, 26.317f)
                lineTo(13.55f, 29.775f)
                curveTo(13.453f, 30.092f, 13.004f, 30.094f, 12.904f, 29.774f)
                lineTo(11.838f, 26.317f)
                close()
                // Inner contour: a slimmer four-pointed shape with tips near (8.1, 18.8), (13.2,
                // 13.7), (18.3, 18.8) and (13.2, 23.9); even-odd removes it from the star and
                // leaves a rim about 6 units deep at each tip.
                moveTo(13.009f, 23.505f)
                lineTo(13.228f, 23.901f)
                lineTo(13.446f, 23.505f)
                curveTo(14.492f, 21.612f, 16.053f, 20.05f, 17.947f, 19.004f)
                lineTo(18.343f, 18.785f)
                lineTo(17.947f, 18.567f)
                curveTo(16.054f, 17.521f, 14.492f, 15.96f, 13.446f, 14.066f)
                lineTo(13.227f, 13.67f)
                lineTo(13.009f, 14.066f)
                curveTo(11.963f, 15.96f, 10.402f, 17.521f, 8.508f, 18.567f)
                lineTo(8.112f, 18.786f)
                lineTo(8.508f, 19.005f)
                curveTo(10.401f, 20.05f, 11.963f, 21.611f, 13.009f, 23.505f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Small diamond centred at (24, 8), reaching 1.424 units out in each direction (x
                // 22.576 to 25.424, y 6.576 to 9.424); it becomes the hole in the small star.
                moveTo(24.0f, 6.576f)
                curveTo(23.6f, 7.12f, 23.12f, 7.6f, 22.576f, 8.0f)
                curveTo(23.12f, 8.4f, 23.6f, 8.88f, 24.0f, 9.424f)
                curveTo(24.4f, 8.88f, 24.88f, 8.4f, 25.424f, 8.0f)
                curveTo(24.88f, 7.6f, 24.4f, 7.12f, 24.0f, 6.576f)
                close()
                // Small star outline around the same centre, with tips near x 18 and 30 on y 8 and
                // near y 2 and 14 on x 24, each tip rounded and each flank curved inward; even-odd
                // fills only the area between it and the diamond.
                moveTo(27.976f, 8.851f)
                curveTo(27.813f, 8.901f, 27.653f, 8.96f, 27.499f, 9.027f)
                curveTo(26.39f, 9.504f, 25.504f, 10.39f, 25.027f, 11.499f)
                curveTo(24.96f, 11.654f, 24.901f, 11.813f, 24.851f, 11.976f)
                lineTo(24.294f, 13.783f)
                curveTo(24.205f, 14.072f, 23.795f, 14.072f, 23.706f, 13.783f)
                lineTo(23.149f, 11.976f)
                curveTo(23.099f, 11.813f, 23.04f, 11.653f, 22.973f, 11.499f)
                curveTo(22.496f, 10.39f, 21.61f, 9.504f, 20.501f, 9.027f)
                curveTo(20.346f, 8.96f, 20.187f, 8.901f, 20.024f, 8.851f)
                lineTo(18.217f, 8.294f)
                curveTo(17.928f, 8.205f, 17.928f, 7.795f, 18.217f, 7.706f)
                lineTo(20.024f, 7.149f)
                curveTo(20.187f, 7.099f, 20.347f, 7.04f, 20.501f, 6.973f)
                curveTo(21.61f, 6.496f, 22.496f, 5.61f, 22.973f, 4.501f)
                curveTo(23.04f, 4.346f, 23.099f, 4.187f, 23.149f, 4.024f)
                lineTo(23.706f, 2.217f)
                curveTo(23.794f, 1.928f, 24.205f, 1.928f, 24.294f, 2.217f)
                lineTo(24.851f, 4.024f)
                curveTo(24.901f, 4.187f, 24.96f, 4.347f, 25.027f, 4.501f)
                curveTo(25.504f, 5.61f, 26.39f, 6.496f, 27.499f, 6.973f)
                curveTo(27.654f, 7.04f, 27.813f, 7.099f, 27.976f, 7.149f)
                lineTo(29.783f, 7.706f)
                curveTo(30.072f, 7.795f, 30.072f, 8.205f, 29.783f, 8.294f)
                lineTo(29.583f, 8.356f)
                lineTo(29.582f, 8.356f)
                lineTo(27.976f, 8.851f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Plus sign centred at (25, 26): a bar from x 21 to 29 between y 25 and 27,
                // crossed by a bar from y 22 to 30 between x 24 and 26; as one simple contour it
                // fills the same under non-zero as it would under even-odd.
                moveTo(29.0f, 25.0f)
                horizontalLineTo(26.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(25.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(27.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(30.0f)
                horizontalLineTo(26.0f)
                verticalLineTo(27.0f)
                horizontalLineTo(29.0f)
                verticalLineTo(25.0f)
                close()
            }
        }.build()

        return magicShine!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The Material 3 Icon applies its default tint from the current content colour, so the preview
    // shows the shapes in that colour rather than in the built grey.
    TravelTheme { androidx.compose.material3.Icon(Icons.Outlined.MagicShine, "") }
}
