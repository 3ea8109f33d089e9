/*
 * Builds a one-path 32 by 32 vector drawing and exposes it as a plain top-level property named
 * Plane2, not as an extension on Icons.Filled, so callers refer to it directly by name. The first
 * read builds the vector into a private nullable field, and every later read returns that cached
 * instance. The preview draws it inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Plane2: ImageVector
    get() {
        if (_plane2 != null) {
            // The !! is needed because _plane2 is a mutable top-level var, so the compiler cannot
            // smart-cast it to non-null after the check.
            return _plane2!!
        }
        _plane2 = Builder(name = "Plane2", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // A single closed outline that starts at (20.6233, 18.333). The two curves that meet
            // at (30, 15.9997) form its rounded end at x 30. The shape is nearly a mirror image
            // about y 16; for example, 18.333 above pairs with 13.6664 below.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(20.6233f, 18.333f)
                horizontalLineTo(23.4829f)
                curveTo(25.346f, 18.333f, 30.0f, 18.333f, 30.0f, 15.9997f)
                curveTo(30.0006f, 13.667f, 25.3454f, 13.667f, 23.4829f, 13.6664f)
                lineTo(20.6233f, 13.6664f)
                lineTo(12.8676f, 2.7821f)
                curveTo(12.5183f, 2.2918f, 11.9544f, 2.0006f, 11.3526f, 2.0006f)
                lineTo(10.6693f, 2.0f)
                curveTo(10.0767f, 2.0006f, 9.6348f, 2.548f, 9.7586f, 3.1292f)
                lineTo(12.0108f, 13.667f)
                lineTo(8.3073f, 13.6664f)
                lineTo(6.3358f, 10.3729f)
                curveTo(5.9993f, 9.8108f, 5.3926f, 9.4668f, 4.7387f, 9.4661f)
                lineTo(4.1362f, 9.4668f)
                curveTo(3.5485f, 9.4674f, 3.1079f, 10.0061f, 3.2225f, 10.583f)
                lineTo(3.9315f, 14.1333f)
                horizontalLineTo(4.1326f)
                curveTo(3.4492f, 14.5578f, 3.0012f, 15.233f, 3.0f, 15.9997f)
                curveTo(3.0006f, 16.767f, 3.4492f, 17.4416f, 4.1326f, 17.8661f)
                horizontalLineTo(3.9315f)
                lineTo(3.2225f, 21.4164f)
                curveTo(3.1072f, 21.9939f, 3.5479f, 22.5326f, 4.1362f, 22.5326f)
                horizontalLineTo(4.7393f)
                curveTo(5.3926f, 22.5326f, 5.9993f, 22.1886f, 6.3358f, 21.6265f)
                lineTo(8.3073f, 18.333f)
                horizontalLineTo(12.0114f)
                lineTo(9.7592f, 28.8708f)
                curveTo(9.6348f, 29.4514f, 10.0767f, 30.0f, 10.6693f, 29.9994f)
                lineTo(11.3526f, 30.0f)
                curveTo(11.9538f, 29.9994f, 12.5189f, 29.7082f, 12.867f, 29.2179f)
                lineTo(20.6233f, 18.333f)
                close()
            }
        }
        .build()
        return _plane2!!
    }

/**
 * Starts as null, and the getter reads null as not yet built. Because it is private, only this
 * file can assign it.
 */
private var _plane2: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Plane2, contentDescription = null)
    }
}
