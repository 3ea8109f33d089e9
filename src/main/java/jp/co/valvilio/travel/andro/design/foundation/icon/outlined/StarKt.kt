/*
 * Lazily builds a star-outline vector icon, 33 by 32 units, and caches it in a file-private
 * variable, so every read of Icons.Outlined.Star after the first returns the same instance. A
 * single even-odd path draws a rounded outer star with a smaller star inside it; the overlap is
 * left unfilled, which leaves only the outline. A private preview renders it inside the project
 * theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

/**
 * Null until the first read; the getter stores the built vector here and never resets it.
 */
private var _star: ImageVector? = null

/**
 * Returns the cached vector when it is set. Otherwise it builds the vector, stores it and then
 * returns it.
 */
val Icons.Outlined.Star: ImageVector
    get() {
        if (_star != null) {
            return _star!!
        }
        // Width and viewport are both 33 rather than 32, so the icon is one unit wider than tall,
        // and callers that lay it out at its default size get 33 by 32 dp.
        _star = Builder(
            name = "Star",
            defaultWidth = 33.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 33.0f,
            viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This is the inner star, with ten corners mirrored about x = 16.8169. For
                // example, x 22.3669 and 11.2679 each lie 5.55 units from that axis. Its top tip
                // at y 6.3 sits 3.3 units below the outer tip at y 3.0.
                moveTo(22.3669f, 18.207f)
                lineTo(21.6289f, 18.943f)
                lineTo(21.8099f, 19.971f)
                lineTo(22.9049f, 26.152f)
                lineTo(17.8139f, 23.226f)
                lineTo(16.8169f, 22.652f)
                lineTo(15.8199f, 23.226f)
                lineTo(10.7289f, 26.152f)
                lineTo(11.8239f, 19.971f)
                lineTo(12.0069f, 18.943f)
                lineTo(11.2679f, 18.207f)
                lineTo(6.8369f, 13.783f)
                lineTo(12.7859f, 12.967f)
                lineTo(13.8839f, 12.815f)
                lineTo(14.3379f, 11.807f)
                lineTo(16.8169f, 6.3f)
                lineTo(19.2969f, 11.807f)
                lineTo(19.7519f, 12.815f)
                lineTo(20.8479f, 12.967f)
                lineTo(26.7979f, 13.783f)
                lineTo(22.3669f, 18.207f)
                close()
                // This is the outer star, with rounded tips. Because EvenOdd is used and the inner
                // star lies entirely inside it, the area they share stays empty. The outline is
                // about 2.3 units thick at the lower notch (24.96 against 22.652).
                moveTo(28.8689f, 12.05f)
                lineTo(21.1209f, 10.984f)
                lineTo(17.8159f, 3.646f)
                curveTo(17.6219f, 3.216f, 17.2199f, 3.0f, 16.8169f, 3.0f)
                curveTo(16.4149f, 3.0f, 16.0129f, 3.216f, 15.8189f, 3.646f)
                lineTo(12.5139f, 10.984f)
                lineTo(4.7649f, 12.05f)
                curveTo(3.8669f, 12.173f, 3.4979f, 13.276f, 4.1409f, 13.919f)
                lineTo(9.8549f, 19.622f)
                lineTo(8.4229f, 27.705f)
                curveTo(8.2969f, 28.422f, 8.8639f, 29.0f, 9.5029f, 29.0f)
                curveTo(9.6829f, 29.0f, 9.8689f, 28.954f, 10.0469f, 28.852f)
                lineTo(16.8169f, 24.96f)
                lineTo(23.5879f, 28.852f)
                curveTo(23.7649f, 28.954f, 23.9519f, 29.0f, 24.1319f, 29.0f)
                curveTo(24.7699f, 29.0f, 25.3389f, 28.422f, 25.2119f, 27.705f)
                lineTo(23.7799f, 19.622f)
                lineTo(29.4929f, 13.919f)
                curveTo(30.1369f, 13.276f, 29.7669f, 12.173f, 28.8689f, 12.05f)
                close()
            }
        }.build()

        return _star!!
    }

/**
 * FlowRow requires the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Scaffold { paddings ->
            FlowRow(Modifier.padding(paddings)) {
                Column {
                    Icon(imageVector = Icons.Outlined.Star, contentDescription = null)
                }
            }
        }
    }
}
