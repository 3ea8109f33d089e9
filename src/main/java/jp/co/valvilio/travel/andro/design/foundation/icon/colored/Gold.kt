/*
 * Builds a 33 by 32 dp vector icon on Icons.Colored the first time it is read, and previews it
 * inside TravelTheme. The getter stacks four filled paths. They are painted in declaration order,
 * so later paths cover earlier ones. The built ImageVector is stored in a private file-level
 * field, and that same instance is returned on every later read. The preview reads the property,
 * so it goes through the same cache as any other caller.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Colored.Gold: ImageVector
    get() {
        // Nothing in this file resets _gold once it is set, so each read after the first returns
        // here.
        if (_gold != null) {
            return _gold!!
        }
        // The viewport units equal the default dp size, so one path unit is one dp unless the icon
        // is drawn scaled.
        _gold = Builder(name = "Gold", defaultWidth = 33.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 33.0f, viewportHeight = 32.0f).apply {
            // This path and the next split the inner disc along the straight edge from (21.05,
            // 3.6333) to (4.1333, 20.55). This one fills the smaller upper-left piece.
            path(fill = SolidColor(Color(0xFFFBF4CE)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                moveTo(16.5f, 2.8167f)
                curveTo(9.15f, 2.8167f, 3.3167f, 8.65f, 3.3167f, 16.0f)
                curveTo(3.3167f, 17.6333f, 3.6667f, 19.15f, 4.1333f, 20.55f)
                lineTo(21.05f, 3.6333f)
                curveTo(19.65f, 3.05f, 18.1333f, 2.8167f, 16.5f, 2.8167f)
                close()
            }
            // Walks that shared edge in reverse, so the two fills meet exactly along it.
            path(fill = SolidColor(Color(0xFFF0D23C)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                moveTo(21.05f, 3.6333f)
                lineTo(4.1333f, 20.55f)
                curveTo(6.0f, 25.6833f, 10.7833f, 29.1833f, 16.5f, 29.1833f)
                curveTo(23.85f, 29.1833f, 29.6833f, 23.2333f, 29.6833f, 16.0f)
                curveTo(29.6833f, 10.2833f, 26.1833f, 5.5f, 21.05f, 3.6333f)
                close()
            }
            // Ring centred at (16.5, 16), with outer radius 14 (2.5 to 30.5) and inner radius
            // about 11.67 (4.8333 to 28.1667). The outer circle runs top, left, bottom, right and
            // the inner one runs bottom, left, top, right. Under NonZero their windings cancel
            // inside the inner circle, so the two fills below stay visible there.
            path(fill = SolidColor(Color(0xFF99740E)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                moveTo(16.5f, 2.0f)
                curveTo(8.8f, 2.0f, 2.5f, 8.3f, 2.5f, 16.0f)
                curveTo(2.5f, 23.7f, 8.8f, 30.0f, 16.5f, 30.0f)
                curveTo(24.2f, 30.0f, 30.5f, 23.7f, 30.5f, 16.0f)
                curveTo(30.5f, 8.3f, 24.2f, 2.0f, 16.5f, 2.0f)
                close()
                moveTo(16.5f, 27.6667f)
                curveTo(10.0833f, 27.6667f, 4.8333f, 22.4167f, 4.8333f, 16.0f)
                curveTo(4.8333f, 9.5833f, 10.0833f, 4.3333f, 16.5f, 4.3333f)
                curveTo(22.9167f, 4.3333f, 28.1667f, 9.5833f, 28.1667f, 16.0f)
                curveTo(28.1667f, 22.4167f, 22.9167f, 27.6667f, 16.5f, 27.6667f)
                close()
            }
            // Drawn last, in the ring's colour, on top of the two inner fills.
            path(fill = SolidColor(Color(0xFF99740E)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                moveTo(16.6167f, 18.1f)
                horizontalLineTo(19.4167f)
                verticalLineTo(19.9667f)
                curveTo(18.8333f, 20.6667f, 17.7833f, 21.0167f, 16.7333f, 21.0167f)
                curveTo(14.4f, 21.0167f, 12.7667f, 18.9167f, 12.7667f, 16.0f)
                curveTo(12.7667f, 13.0833f, 14.2833f, 10.9833f, 16.3833f, 10.9833f)
                curveTo(17.7833f, 10.9833f, 18.95f, 11.8f, 19.65f, 13.3167f)
                lineTo(21.9833f, 11.9167f)
                curveTo(20.8167f, 9.5833f, 18.7167f, 8.3f, 16.3833f, 8.3f)
                curveTo(12.65f, 8.3f, 9.7333f, 11.6833f, 9.7333f, 16.0f)
                curveTo(9.7333f, 20.4333f, 12.65f, 23.5833f, 16.6167f, 23.5833f)
                curveTo(18.8333f, 23.5833f, 20.5833f, 22.7667f, 22.1f, 21.25f)
                verticalLineTo(15.3f)
                horizontalLineTo(16.5f)
                verticalLineTo(18.1f)
                horizontalLineTo(16.6167f)
                close()
            }
        }
        .build()

        return _gold!!
    }

/**
 * Cache for the getter; null until the icon is first built.
 */
private var _gold: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The icon's colours are fixed SolidColor fills in its paths and are not taken from the theme.
    TravelTheme {
        Image(imageVector = Icons.Colored.Gold, contentDescription = "")
    }
}
