/*
 * Builds a 33 by 32 vector icon once, keeps it for every later read of Icons.Colored.silver, and
 * shows it in an IDE preview. On first access the getter fills the private _silver cache by
 * stacking four filled paths, each painted over the ones before it. After that it returns the same
 * ImageVector. The first two paths split an inner disc into two tones, the third draws a ring
 * around it, and the fourth draws a closed outline inside the disc in the ring's fill.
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

public val Icons.Colored.silver: ImageVector
    get() {
        // A non-null cache means the vector was already built, so returning it skips rebuilding
        // all the path data on every read.
        if (_silver != null) {
            // The !! is needed because _silver is a mutable top-level property, which Kotlin will
            // not smart-cast to non-null after the check above.
            return _silver!!
        }
        // Viewport and default size are both 33 by 32, so at the default size one path unit maps
        // to one dp. Drawn at any other size, all coordinates scale together.
        _silver = Builder(
            name = "Silver", defaultWidth = 33.0.dp, defaultHeight = 32.0.dp, viewportWidth =
            33.0f, viewportHeight = 32.0f).apply {
            // Upper-left piece of the inner disc: it follows the disc edge from the top point
            // (16.5, 2.8167) down to (4.1333, 20.55), then cuts back along a straight chord to
            // (21.05, 3.6333).
            path(
                fill = SolidColor(Color(0xFFEFEFEF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                moveTo(16.5f, 2.8167f)
                curveTo(9.15f, 2.8167f, 3.3167f, 8.65f, 3.3167f, 16.0f)
                curveTo(3.3167f, 17.6333f, 3.6667f, 19.15f, 4.1333f, 20.55f)
                lineTo(21.05f, 3.6333f)
                curveTo(19.65f, 3.05f, 18.1333f, 2.8167f, 16.5f, 2.8167f)
                close()
            }
            // Remaining piece of the disc. It traces the same chord in the opposite direction, so
            // the two fills meet with no gap, and its arc passes the bottom point (16.5, 29.1833)
            // and the right point (29.6833, 16.0).
            path(
                fill = SolidColor(Color(0xFFC9C9C9)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                moveTo(21.05f, 3.6333f)
                lineTo(4.1333f, 20.55f)
                curveTo(6.0f, 25.6833f, 10.7833f, 29.1833f, 16.5f, 29.1833f)
                curveTo(23.85f, 29.1833f, 29.6833f, 23.2333f, 29.6833f, 16.0f)
                curveTo(29.6833f, 10.2833f, 26.1833f, 5.5f, 21.05f, 3.6333f)
                close()
            }
            // Ring over the disc edge: an outer circle of radius 14 (30.5 minus centre x 16.5) and
            // an inner one of radius 11.6667 (28.1667 minus 16.5), leaving a band about 2.33 units
            // wide.
            path(
                fill = SolidColor(Color(0xFF646464)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                moveTo(16.5f, 2.0f)
                curveTo(8.8f, 2.0f, 2.5f, 8.3f, 2.5f, 16.0f)
                curveTo(2.5f, 23.7f, 8.8f, 30.0f, 16.5f, 30.0f)
                curveTo(24.2f, 30.0f, 30.5f, 23.7f, 30.5f, 16.0f)
                curveTo(30.5f, 8.3f, 24.2f, 2.0f, 16.5f, 2.0f)
                close()
                // The inner subpath runs bottom, left, top, right, while the outer one runs top,
                // left, bottom, right. Their windings cancel under NonZero. Without that reversal
                // the whole circle would be filled and would hide both disc pieces.
                moveTo(16.5f, 27.6667f)
                curveTo(10.0833f, 27.6667f, 4.8333f, 22.4167f, 4.8333f, 16.0f)
                curveTo(4.8333f, 9.5833f, 10.0833f, 4.3333f, 16.5f, 4.3333f)
                curveTo(22.9167f, 4.3333f, 28.1667f, 9.5833f, 28.1667f, 16.0f)
                curveTo(28.1667f, 22.4167f, 22.9167f, 27.6667f, 16.5f, 27.6667f)
                close()
            }
            // Painted last, so it sits over both disc pieces. It is one closed outline in the same
            // fill as the ring, spanning about x 11.48 to 21.87 and y 8.42 to 23.7.
            path(
                fill = SolidColor(Color(0xFF646464)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                moveTo(17.55f, 14.7167f)
                curveTo(15.8f, 14.1333f, 15.8f, 14.1333f, 15.5667f, 14.0167f)
                curveTo(14.9833f, 13.6667f, 14.75f, 13.3167f, 14.75f, 12.7333f)
                curveTo(14.75f, 11.8f, 15.5667f, 11.1f, 16.7333f, 11.1f)
                curveTo(17.6667f, 11.1f, 18.6f, 11.5667f, 19.4167f, 12.3833f)
                lineTo(21.1667f, 10.2833f)
                curveTo(19.8833f, 9.1167f, 18.3667f, 8.4167f, 16.7333f, 8.4167f)
                curveTo(13.9333f, 8.4167f, 11.8333f, 10.2833f, 11.8333f, 12.7333f)
                curveTo(11.8333f, 14.8333f, 13.1167f, 16.1167f, 16.2667f, 17.1667f)
                curveTo(17.4333f, 17.5167f, 17.6667f, 17.6333f, 18.0167f, 17.8667f)
                curveTo(18.6f, 18.2167f, 18.95f, 18.6833f, 18.95f, 19.3833f)
                curveTo(18.95f, 20.4333f, 18.0167f, 21.1333f, 16.6167f, 21.1333f)
                curveTo(15.45f, 21.1333f, 14.1667f, 20.4333f, 13.2333f, 19.2667f)
                lineTo(11.4833f, 21.25f)
                curveTo(12.7667f, 22.8833f, 14.6333f, 23.7f, 16.6167f, 23.7f)
                curveTo(19.7667f, 23.7f, 21.8667f, 21.8333f, 21.8667f, 19.2667f)
                curveTo(21.75f, 17.05f, 20.4667f, 15.65f, 17.55f, 14.7167f)
                close()
            }
        }
        .build()
        // The assignment above makes this non-null, and this same instance is returned on every
        // later call.
        return _silver!!
    }

/**
 * Backing cache for the getter. It stays null until the first read and, being private to this
 * file, is written only by that getter.
 */
private var _silver: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // TravelTheme wraps the content so the preview renders under the app theme. The 64 dp padding
    // and 32 dp spacing only lay out the preview surface.
    TravelTheme {
        Column(
            modifier = Modifier
                .padding(64.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                // At its default size the image takes 33 by 32 dp plus 8 dp padding on each side,
                // so it occupies 49 by 48 dp here.
                Image(
                    imageVector = Icons.Colored.silver,
                    contentDescription = "Silver",
                    modifier = Modifier.padding(8.dp),
                )
            }
        }
    }
}
