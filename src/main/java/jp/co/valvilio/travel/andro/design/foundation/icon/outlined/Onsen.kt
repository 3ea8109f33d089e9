/*
 * Supplies a 14 by 15 dp outlined icon as an extension property on Icons.Outlined. The getter
 * returns the file-private _onsen cache when it is set. Otherwise it runs ImageVector.Builder
 * once, adds a single filled even-odd path made of four closed subpaths, stores the built vector
 * and returns it, so later reads share one instance. The preview composable at the end reads the
 * property inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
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

public val Icons.Outlined.Onsen: ImageVector
    get() {
        if (_onsen != null) {
            // The !! is needed because a mutable top-level var cannot be smart-cast; the check
            // above ensures it is non-null here.
            return _onsen!!
        }
        // Viewport and default size match, so one path unit is one dp at default size; drawn at 28
        // dp wide, the point x = 7.0 lands 14 dp from the left.
        _onsen = Builder(
            name = "Onsen",
            defaultWidth = 14.0.dp,
            defaultHeight = 15.0.dp,
            viewportWidth = 14.0f,
            viewportHeight = 15.0f
        ).apply {
            // Stroke is null, so only the fill shows and the stroke width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(4281545523)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The first subpath is a wavy vertical strip: curved sides joined by a flat bottom
                // edge at y 8.8016, about 1.02 units wide (x 4.599 to 3.5756), and a flat top edge
                // at y 2.1449.
                moveTo(4.2368f, 3.9348f)
                curveTo(4.2368f, 4.3713f, 4.403f, 4.7818f, 4.7046f, 5.0904f)
                curveTo(5.6688f, 6.0773f, 5.6688f, 7.6833f, 4.7046f, 8.6702f)
                curveTo(4.6775f, 8.6979f, 4.6547f, 8.7284f, 4.6318f, 8.7588f)
                curveTo(4.621f, 8.7732f, 4.6102f, 8.7875f, 4.599f, 8.8016f)
                horizontalLineTo(3.5756f)
                curveTo(3.6975f, 8.5208f, 3.8655f, 8.2597f, 4.0847f, 8.0359f)
                curveTo(4.7073f, 7.3989f, 4.7073f, 6.3617f, 4.0847f, 5.7247f)
                curveTo(3.6173f, 5.247f, 3.3599f, 4.6113f, 3.3599f, 3.9348f)
                curveTo(3.3599f, 3.2588f, 3.6173f, 2.6231f, 4.0847f, 2.1449f)
                horizontalLineTo(5.1431f)
                curveTo(5.0286f, 2.3719f, 4.8901f, 2.5895f, 4.7046f, 2.7792f)
                curveTo(4.403f, 3.0883f, 4.2368f, 3.4983f, 4.2368f, 3.9348f)
                close()
                // The second subpath is a band open at the top. The outer curve spans x 0.8339 to
                // 13.0801 and the inner one 1.7108 to 12.2032, so the sides are about 0.88 units
                // thick. Bottoms at y 11.659 and 10.7618 make the base about 0.9 thick.
                moveTo(11.1409f, 7.7629f)
                verticalLineTo(6.7814f)
                curveTo(12.3913f, 7.2986f, 13.0801f, 8.0365f, 13.0801f, 8.8597f)
                curveTo(13.0801f, 9.6824f, 12.3913f, 10.4204f, 11.1409f, 10.9376f)
                curveTo(10.0163f, 11.4028f, 8.5304f, 11.659f, 6.9568f, 11.659f)
                curveTo(5.3837f, 11.659f, 3.8978f, 11.4028f, 2.7732f, 10.9376f)
                curveTo(1.5227f, 10.4204f, 0.8339f, 9.6824f, 0.8339f, 8.8597f)
                curveTo(0.8339f, 8.0365f, 1.5227f, 7.2986f, 2.7732f, 6.7814f)
                verticalLineTo(7.7629f)
                curveTo(2.1023f, 8.0971f, 1.7108f, 8.4955f, 1.7108f, 8.8597f)
                curveTo(1.7108f, 9.2796f, 2.2308f, 9.7457f, 3.102f, 10.1059f)
                curveTo(4.1245f, 10.5289f, 5.4937f, 10.7618f, 6.9568f, 10.7618f)
                curveTo(8.4203f, 10.7618f, 9.7896f, 10.5289f, 10.8121f, 10.1059f)
                curveTo(11.6832f, 9.7457f, 12.2032f, 9.2796f, 12.2032f, 8.8597f)
                curveTo(12.2032f, 8.4955f, 11.8117f, 8.0971f, 11.1409f, 7.7629f)
                close()
                moveTo(6.9658f, 5.0904f)
                curveTo(6.3432f, 4.4534f, 6.3432f, 3.4167f, 6.9658f, 2.7792f)
                curveTo(7.1495f, 2.5917f, 7.2903f, 2.3742f, 7.406f, 2.1449f)
                horizontalLineTo(6.3459f)
                curveTo(5.3817f, 3.1318f, 5.3817f, 4.7378f, 6.3459f, 5.7247f)
                curveTo(6.9685f, 6.3617f, 6.9685f, 7.3989f, 6.3459f, 8.0359f)
                curveTo(6.124f, 8.2629f, 5.9596f, 8.5248f, 5.8399f, 8.8016f)
                horizontalLineTo(6.8611f)
                curveTo(6.8719f, 8.7879f, 6.8823f, 8.7739f, 6.8927f, 8.7599f)
                curveTo(6.9156f, 8.7293f, 6.9384f, 8.6985f, 6.9658f, 8.6702f)
                curveTo(7.9304f, 7.6833f, 7.9304f, 6.0773f, 6.9658f, 5.0904f)
                close()
                // The fourth subpath is the first strip moved 4.5228 units right: the first
                // strip's point (4.7046, 5.0904) becomes (9.2274, 5.0906) here.
                moveTo(9.2274f, 5.0906f)
                curveTo(10.192f, 6.0775f, 10.192f, 7.6835f, 9.2274f, 8.6704f)
                curveTo(9.2003f, 8.6981f, 9.1774f, 8.7285f, 9.1546f, 8.759f)
                curveTo(9.1438f, 8.7734f, 9.133f, 8.7877f, 9.1218f, 8.8018f)
                horizontalLineTo(8.0984f)
                curveTo(8.2203f, 8.521f, 8.3882f, 8.2599f, 8.6075f, 8.036f)
                curveTo(9.2301f, 7.399f, 9.2301f, 6.3619f, 8.6075f, 5.7249f)
                curveTo(8.1401f, 5.2467f, 7.8827f, 4.611f, 7.8827f, 3.935f)
                curveTo(7.8827f, 3.259f, 8.1401f, 2.6233f, 8.6075f, 2.1451f)
                horizontalLineTo(9.6676f)
                curveTo(9.5519f, 2.3743f, 9.4111f, 2.5914f, 9.2274f, 2.7794f)
                curveTo(8.9258f, 3.088f, 8.7596f, 3.4985f, 8.7596f, 3.935f)
                curveTo(8.7596f, 4.3715f, 8.9258f, 4.7819f, 9.2274f, 5.0906f)
                close()
            }
        }.build()
        return _onsen!!
    }

/**
 * Cache for the getter; it is null until the first read and is written only by that getter.
 */
private var _onsen: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // contentDescription is null, so accessibility services treat the preview image as
        // decorative.
        Image(imageVector = Icons.Outlined.Onsen, contentDescription = null)
    }
}
