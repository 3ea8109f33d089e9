/*
 * Lazily builds and caches a 33 by 32 emblem read through Icons.Colored.silverEmblem, and previews
 * it. The getter builds the vector once into the private _silverEmblem and returns that instance
 * on later reads. Five filled paths are painted in order: two pieces of an inner disc, one outline
 * joining a ring with strips that rise to the top edge, a closed outline inside the disc, and a
 * last fill for the notch the ring outline leaves between the strips.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Colored.silverEmblem: ImageVector
    get() {
        // Once built, the cached vector is reused instead of rebuilding the path data.
        if (_silverEmblem != null) {
            // The !! is required because a mutable top-level var cannot be smart-cast after the
            // null check.
            return _silverEmblem!!
        }
        // The same name string is used as the preview's content description. Viewport equals
        // default size, so one unit is one dp at the default size.
        _silverEmblem = Builder(
            name = "Rank=silver, ribbon=yes", defaultWidth = 33.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 33.0f, viewportHeight = 32.0f).apply {
            // Upper-left piece of the disc centred near (16.7553, 19.2766). It arcs from the top
            // point (16.7553, 9.1489) to (7.283, 22.7915), then returns along a straight chord to
            // (20.2702, 9.8043).
            path(
                fill = SolidColor(Color(0xFFEFEFEF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                moveTo(16.7553f, 9.1489f)
                curveTo(11.1553f, 9.1489f, 6.6277f, 13.6766f, 6.6277f, 19.2766f)
                curveTo(6.6277f, 20.5277f, 6.866f, 21.7192f, 7.283f, 22.7915f)
                lineTo(20.2702f, 9.8043f)
                curveTo(19.1979f, 9.3872f, 18.0064f, 9.1489f, 16.7553f, 9.1489f)
                close()
            }
            // The rest of the disc. It traces the same chord backwards so both fills meet exactly,
            // and its arc passes the bottom (16.7553, 29.4043) and the right (26.883, 19.2766).
            path(
                fill = SolidColor(Color(0xFFC9C9C9)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                moveTo(20.2702f, 9.8043f)
                lineTo(7.283f, 22.7915f)
                curveTo(8.7128f, 26.6638f, 12.4064f, 29.4043f, 16.7553f, 29.4043f)
                curveTo(22.3553f, 29.4043f, 26.883f, 24.8766f, 26.883f, 19.2766f)
                curveTo(26.883f, 14.9277f, 24.1425f, 11.234f, 20.2702f, 9.8043f)
                close()
            }
            // Outer subpath: from (21.5809, 9.6851) it climbs the right strip to y 2.0 and comes
            // down its inner side at x 20.3298. It then curves under the gap to the left strip at
            // x 13.1809, crosses to x 7.2234, and closes round a circle of radius 10.7234 (27.4787
            // minus 16.7553). The span between x 13.1809 and 20.3298 above y about 9.1 is left
            // unfilled.
            path(
                fill = SolidColor(Color(0xFF646464)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                moveTo(21.5809f, 9.6851f)
                lineTo(25.9298f, 7.4809f)
                curveTo(26.1681f, 7.4213f, 26.2872f, 7.2425f, 26.2872f, 7.0043f)
                verticalLineTo(2.0f)
                horizontalLineTo(20.3298f)
                verticalLineTo(9.1489f)
                curveTo(19.1979f, 8.7319f, 18.0064f, 8.5532f, 16.7553f, 8.5532f)
                curveTo(15.5043f, 8.5532f, 14.3128f, 8.7915f, 13.1809f, 9.1489f)
                verticalLineTo(2.0f)
                horizontalLineTo(7.2234f)
                verticalLineTo(7.0043f)
                curveTo(7.2234f, 7.2425f, 7.3426f, 7.4213f, 7.5809f, 7.5404f)
                lineTo(11.9298f, 9.7447f)
                curveTo(8.4149f, 11.4723f, 6.0319f, 15.1064f, 6.0319f, 19.2766f)
                curveTo(6.0319f, 25.1745f, 10.8575f, 30.0f, 16.7553f, 30.0f)
                curveTo(22.6532f, 30.0f, 27.4787f, 25.1745f, 27.4787f, 19.2766f)
                curveTo(27.4787f, 15.1064f, 25.0958f, 11.4723f, 21.5809f, 9.6851f)
                close()
                // Inner circle of radius 8.9362 (25.6915 minus 16.7553), run opposite to the outer
                // subpath. Under NonZero it stays empty, so the two disc pieces show through the
                // ring.
                moveTo(16.7553f, 28.2128f)
                curveTo(11.8106f, 28.2128f, 7.8192f, 24.2213f, 7.8192f, 19.2766f)
                curveTo(7.8192f, 14.3319f, 11.8106f, 10.3404f, 16.7553f, 10.3404f)
                curveTo(21.7f, 10.3404f, 25.6915f, 14.3319f, 25.6915f, 19.2766f)
                curveTo(25.6915f, 24.2213f, 21.7f, 28.2128f, 16.7553f, 28.2128f)
                close()
            }
            // Closed outline painted over the disc pieces in the ring's fill, spanning about x
            // 12.88 to 20.87 and y 13.38 to 25.17.
            path(
                fill = SolidColor(Color(0xFF646464)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                moveTo(17.5298f, 18.2638f)
                curveTo(16.2191f, 17.8468f, 16.2191f, 17.8468f, 15.9808f, 17.6681f)
                curveTo(15.5042f, 17.4298f, 15.3255f, 17.1319f, 15.3255f, 16.7149f)
                curveTo(15.3255f, 16.0f, 15.9808f, 15.4043f, 16.8149f, 15.4043f)
                curveTo(17.5893f, 15.4043f, 18.3042f, 15.7617f, 18.8404f, 16.417f)
                lineTo(20.2106f, 14.8085f)
                curveTo(19.2574f, 13.8553f, 18.1255f, 13.3787f, 16.8149f, 13.3787f)
                curveTo(14.6702f, 13.3787f, 13.0617f, 14.8085f, 13.0617f, 16.6553f)
                curveTo(13.0617f, 18.3234f, 14.0149f, 19.2766f, 16.4574f, 20.0511f)
                curveTo(17.3511f, 20.349f, 17.4702f, 20.4085f, 17.8276f, 20.5872f)
                curveTo(18.3042f, 20.8851f, 18.5425f, 21.183f, 18.5425f, 21.7787f)
                curveTo(18.5425f, 22.6128f, 17.8872f, 23.149f, 16.8149f, 23.149f)
                curveTo(15.8617f, 23.149f, 14.9085f, 22.6128f, 14.2532f, 21.7787f)
                lineTo(12.883f, 23.2681f)
                curveTo(13.8957f, 24.5192f, 15.2659f, 25.1745f, 16.8149f, 25.1745f)
                curveTo(19.1979f, 25.1745f, 20.8659f, 23.8043f, 20.8659f, 21.8383f)
                curveTo(20.7468f, 20.1107f, 19.7936f, 19.0383f, 17.5298f, 18.2638f)
                close()
            }
            // Fills the notch left by the third path. It starts and ends on that path's points
            // (13.1809, 9.1489) and (20.3298, 9.1489) and runs up to y 2.0. Its own fill sets the
            // middle strip apart from the two outer ones.
            path(
                fill = SolidColor(Color(0xFF838383)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                moveTo(16.7553f, 8.5532f)
                curveTo(18.0064f, 8.5532f, 19.1979f, 8.7915f, 20.3298f, 9.1489f)
                verticalLineTo(2.0f)
                horizontalLineTo(13.1809f)
                verticalLineTo(9.1489f)
                curveTo(14.3128f, 8.7915f, 15.5043f, 8.5532f, 16.7553f, 8.5532f)
                close()
            }
        }
        .build()
        // Non-null after the build above, and every later call gets this same instance.
        return _silverEmblem!!
    }

/**
 * Cache for the getter. It stays null until the first read and is written only by that getter.
 */
private var _silverEmblem: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The theme wrapper and the 64 dp padding with 32 dp spacing only frame the preview surface.
    TravelTheme {
        Column(
            modifier = Modifier
                .padding(64.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                // Shown at its default size, 33 by 32 dp, inside 8 dp padding on each side.
                Image(
                    imageVector = Icons.Colored.silverEmblem,
                    contentDescription = "Rank=silver, ribbon=yes",
                    modifier = Modifier.padding(8.dp),
                )
            }
        }
    }
}
