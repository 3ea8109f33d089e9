/*
 * Builds a single-path 32 by 32 vector icon on first access and caches it in a private variable,
 * so later reads return the same instance; the path is a ring plus a diagonal band filled under
 * the even-odd rule. A private preview repeats the icon sixteen times in a row.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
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
 * Null until the first read of the property below, then holds the built icon for the life of the
 * process.
 */
private var _search: ImageVector? = null

val Icons.Outlined.Search: ImageVector
    get() {
        if (_search != null) {
            // The !! is needed because a mutable top-level var cannot be smart-cast after the null
            // check.
            return _search!!
        }
        _search = Builder(
            name = "Search", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // EvenOdd is what turns the second circle into a hole: a point inside both circles is
            // crossed twice and left unfilled, while a point inside only the outer circle or the
            // band is crossed once and filled.
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(2.1035f, 13.0775f)
                // Outer circle from x 2.1035 to 24.0512 around the centre (13.0775, 13.0775), a
                // radius of about 10.97 units.
                curveTo(2.1035f, 7.017f, 7.0168f, 2.1037f, 13.0773f, 2.1037f)
                curveTo(19.1379f, 2.1037f, 24.0512f, 7.017f, 24.0512f, 13.0775f)
                curveTo(24.0512f, 19.1381f, 19.1379f, 24.0514f, 13.0773f, 24.0514f)
                curveTo(7.0168f, 24.0514f, 2.1035f, 19.1381f, 2.1035f, 13.0775f)
                close()
                // Inner circle of radius about 8.46 units around almost the same centre, so the
                // filled ring is about 2.5 units thick.
                moveTo(13.0771f, 4.6143f)
                curveTo(8.4104f, 4.6143f, 4.6139f, 8.4108f, 4.6139f, 13.0775f)
                curveTo(4.6139f, 17.7433f, 8.4104f, 21.5408f, 13.0771f, 21.5408f)
                curveTo(17.7429f, 21.5408f, 21.5403f, 17.7433f, 21.5403f, 13.0775f)
                curveTo(21.5403f, 8.4108f, 17.7429f, 4.6143f, 13.0771f, 4.6143f)
                close()
                // Band running toward (30, 30); its inner end points lie about 12.3 units from the
                // ring's centre, beyond the 10.97 outer radius, so the band and ring do not
                // overlap and EvenOdd never cancels them.
                moveTo(22.645f, 20.8703f)
                lineTo(29.9998f, 28.224f)
                lineTo(28.2249f, 30.0002f)
                lineTo(20.87f, 22.6453f)
                lineTo(21.1022f, 22.4461f)
                curveTo(21.584f, 22.0327f, 22.0325f, 21.5842f, 22.4458f, 21.1025f)
                lineTo(22.645f, 20.8703f)
                close()
            }
        }
            .build()
        return _search!!
    }

@Preview(widthDp = 144, heightDp = 144)
@Composable
private fun IconPreview() {
    TravelTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            Row {
                (0..15).forEach { index ->
                    Icon(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 40.dp),
                        imageVector = Icons.Outlined.Search,
                        contentDescription = "Search_$index",
                    )
                }
            }
        }
    }
}
