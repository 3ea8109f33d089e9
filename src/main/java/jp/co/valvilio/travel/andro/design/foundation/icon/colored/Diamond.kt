/*
 * Builds a 33 by 32 dp vector icon on first use and caches it. The icon has four filled layers,
 * painted in order: two grey pieces that together make a disc split along a diagonal, a black ring
 * over the disc's rim, and a white glyph on top. The first read of the getter builds the
 * ImageVector and stores it in a file-private field, and every later read returns that same
 * instance. A private preview composable draws the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Colored.Diamond: ImageVector
    get() {
        // Built once, then served from the cache.
        if (_diamond != null) {
            return _diamond!!
        }
        // The viewport equals the default size, so one path unit is one dp; the disc's centre at
        // (16.5, 16) is the middle of the box.
        _diamond = Builder(name = "Diamond", defaultWidth = 33.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 33.0f, viewportHeight = 32.0f).apply {
            // This light grey cap is cut off by the straight chord from (4.39, 20.46) to (20.96,
            // 3.89).
            path(fill = SolidColor(Color(0xFF808080)), strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(16.5002f, 3.0859f)
                curveTo(9.3002f, 3.0859f, 3.5859f, 8.8002f, 3.5859f, 16.0002f)
                curveTo(3.5859f, 17.6002f, 3.9288f, 19.0859f, 4.3859f, 20.4574f)
                lineTo(20.9574f, 3.8859f)
                curveTo(19.5859f, 3.3145f, 18.1002f, 3.0859f, 16.5002f, 3.0859f)
                close()
            }
            // The dark grey fill starts and ends on the same chord as the cap, so the two pieces
            // meet without a gap.
            path(fill = SolidColor(Color(0xFF262626)), strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(20.957f, 3.8856f)
                lineTo(4.3856f, 20.457f)
                curveTo(6.2142f, 25.4856f, 10.8999f, 28.9142f, 16.4999f, 28.9142f)
                curveTo(23.6999f, 28.9142f, 29.4142f, 23.0856f, 29.4142f, 15.9999f)
                curveTo(29.4142f, 10.3999f, 25.9856f, 5.7142f, 20.957f, 3.8856f)
                close()
            }
            // The inner circle runs clockwise on screen and the outer one counterclockwise, so
            // under the default nonzero fill rule the inner circle becomes a hole. That leaves a
            // ring between radius about 11.36 (27.9286 - 16.5) and 13.71 (30.2143 - 16.5).
            path(fill = SolidColor(Color(0xFF000000)), strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(16.5f, 4.5714f)
                curveTo(22.7857f, 4.5714f, 27.9286f, 9.7143f, 27.9286f, 16.0f)
                curveTo(27.9286f, 22.2857f, 22.7857f, 27.4286f, 16.5f, 27.4286f)
                curveTo(10.2143f, 27.4286f, 5.0714f, 22.2857f, 5.0714f, 16.0f)
                curveTo(5.0714f, 9.7143f, 10.2143f, 4.5714f, 16.5f, 4.5714f)
                close()
                moveTo(16.5f, 2.2857f)
                curveTo(8.9571f, 2.2857f, 2.7857f, 8.4571f, 2.7857f, 16.0f)
                curveTo(2.7857f, 23.5429f, 8.9571f, 29.7143f, 16.5f, 29.7143f)
                curveTo(24.0429f, 29.7143f, 30.2143f, 23.5429f, 30.2143f, 16.0f)
                curveTo(30.2143f, 8.4571f, 24.0429f, 2.2857f, 16.5f, 2.2857f)
                close()
            }
            // The inner subpath runs opposite to the outer outline, so it cuts a hole in the glyph
            // under the nonzero rule.
            path(fill = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(16.9569f, 8.8002f)
                curveTo(20.7283f, 8.8002f, 23.4712f, 11.7717f, 23.4712f, 16.0002f)
                curveTo(23.4712f, 20.2288f, 20.8426f, 23.2002f, 16.9569f, 23.2002f)
                horizontalLineTo(12.2712f)
                verticalLineTo(8.8002f)
                horizontalLineTo(16.9569f)
                close()
                moveTo(15.0141f, 20.6859f)
                horizontalLineTo(16.9569f)
                curveTo(19.1283f, 20.6859f, 20.4998f, 18.8574f, 20.4998f, 16.0002f)
                curveTo(20.4998f, 13.2574f, 19.0141f, 11.4288f, 16.9569f, 11.4288f)
                horizontalLineTo(15.0141f)
                verticalLineTo(20.6859f)
                close()
            }
        }
            .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _diamond!!
    }

/**
 * This cache stays null until the getter is first read.
 */
private var _diamond: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Colored.Diamond,
            contentDescription = null
        )
    }
}
