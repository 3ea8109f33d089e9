/*
 * Builds a 32 by 32 vector icon on first access and exposes it as an extension property on
 * Icons.Outlined, keeping the result in a private file-level variable so every later read returns
 * the same ImageVector instance. The getter is the only code that writes that variable: on the
 * first read it runs the Builder, adds one filled path made of six closed contours, calls build()
 * and stores the result. A private preview composable reads the property sixteen times inside the
 * app theme to show the icon in a narrow row.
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

/**
 * Null until the getter runs for the first time; nothing else here assigns it, so once set it is
 * never rebuilt or cleared for the life of the process.
 */
private var _sanrio: ImageVector? = null

val Icons.Outlined.Sanrio: ImageVector
    get() {
        if (_sanrio != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a
            // null check; the check above has already ruled out null.
            return _sanrio!!
        }
        // defaultWidth and viewportWidth are both 32, so one path unit maps to one dp at the
        // default size; for example the point (27.825, 13.0999) below sits about 27.8dp from the
        // left edge of a 32dp icon. If the viewport changes, every coordinate in the path must be
        // rescaled with it.
        _sanrio = Builder(name = "Sanrio", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // This fill color only shows when the vector is drawn untinted; a material3 Icon, as
            // in the preview, applies its own tint instead. Stroke is null, so the stroke width,
            // cap, join and miter have no visible effect. Under NonZero each inner contour is a
            // hole or solid depending on its winding direction relative to the outer one, so
            // reversing a contour's point order changes the artwork.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer outline: a closed run of cubic curves spanning roughly x 1.5 to 30.5 and y
                // 5.2 to 26.5, with the five smaller contours that follow lying inside it.
                moveTo(27.825f, 13.0999f)
                curveTo(26.15f, 11.6999f, 23.825f, 11.2999f, 21.125f, 11.9749f)
                curveTo(20.525f, 12.1249f, 19.9f, 12.3249f, 19.3f, 12.5749f)
                curveTo(18.9f, 12.1749f, 18.4f, 11.8499f, 17.85f, 11.5999f)
                curveTo(17.3f, 11.3749f, 16.7f, 11.2499f, 16.15f, 11.2249f)
                curveTo(15.9f, 10.6249f, 15.625f, 10.0249f, 15.3f, 9.4999f)
                curveTo(13.825f, 7.1249f, 11.925f, 5.7499f, 9.75f, 5.5499f)
                curveTo(6.775f, 5.2499f, 4.65f, 6.8499f, 3.1f, 10.5749f)
                curveTo(1.525f, 14.2999f, 1.875f, 16.9249f, 4.2f, 18.8499f)
                curveTo(5.35f, 19.7999f, 6.8f, 20.2999f, 8.45f, 20.2999f)
                curveTo(9.225f, 20.2999f, 10.05f, 20.1999f, 10.9f, 19.9749f)
                curveTo(11.5f, 19.8249f, 12.1f, 19.6249f, 12.7f, 19.3999f)
                curveTo(13.125f, 19.8249f, 13.625f, 20.1499f, 14.175f, 20.3749f)
                curveTo(14.725f, 20.5999f, 15.325f, 20.7249f, 15.925f, 20.7499f)
                curveTo(16.175f, 21.3499f, 16.45f, 21.9249f, 16.775f, 22.4499f)
                curveTo(18.2f, 24.8499f, 20.1f, 26.2249f, 22.275f, 26.4249f)
                curveTo(22.5f, 26.4499f, 22.725f, 26.4499f, 22.95f, 26.4499f)
                curveTo(25.575f, 26.4499f, 27.5f, 24.8249f, 28.95f, 21.3749f)
                curveTo(30.475f, 17.6499f, 30.125f, 15.0249f, 27.825f, 13.0999f)
                close()
                // Each moveTo starts a new contour in the same path and each close() ends one; all
                // six share this path's fill and fill rule, so giving any of them a different
                // color means moving it into its own path call.
                moveTo(20.375f, 17.8249f)
                curveTo(20.5f, 17.5249f, 20.6f, 17.2249f, 20.65f, 16.9249f)
                curveTo(20.775f, 16.9249f, 20.875f, 16.9499f, 21.0f, 16.9999f)
                curveTo(21.25f, 17.0999f, 21.45f, 17.2999f, 21.55f, 17.5499f)
                curveTo(21.65f, 17.7999f, 21.65f, 18.0749f, 21.55f, 18.3249f)
                curveTo(21.45f, 18.5749f, 21.25f, 18.7749f, 21.0f, 18.8749f)
                curveTo(20.75f, 18.9749f, 20.475f, 18.9749f, 20.225f, 18.8749f)
                curveTo(20.125f, 18.8249f, 20.025f, 18.7749f, 19.925f, 18.6749f)
                curveTo(20.1f, 18.3999f, 20.25f, 18.1249f, 20.375f, 17.8249f)
                close()
                moveTo(11.6f, 14.1749f)
                curveTo(11.475f, 14.4749f, 11.375f, 14.7749f, 11.325f, 15.0749f)
                curveTo(11.2f, 15.0749f, 11.1f, 15.0499f, 10.975f, 14.9999f)
                curveTo(10.725f, 14.8999f, 10.525f, 14.6999f, 10.425f, 14.4499f)
                curveTo(10.325f, 14.1999f, 10.325f, 13.9249f, 10.425f, 13.6749f)
                curveTo(10.575f, 13.2999f, 10.95f, 13.0499f, 11.35f, 13.0499f)
                curveTo(11.475f, 13.0499f, 11.6f, 13.0749f, 11.725f, 13.1249f)
                curveTo(11.825f, 13.1749f, 11.925f, 13.2499f, 12.025f, 13.3249f)
                curveTo(11.875f, 13.5999f, 11.725f, 13.8749f, 11.6f, 14.1749f)
                close()
                moveTo(12.55f, 11.2999f)
                curveTo(11.025f, 10.6499f, 9.275f, 11.3749f, 8.625f, 12.8999f)
                curveTo(8.325f, 13.6499f, 8.3f, 14.4499f, 8.625f, 15.1999f)
                curveTo(8.925f, 15.9499f, 9.5f, 16.5249f, 10.25f, 16.8249f)
                curveTo(10.625f, 16.9749f, 11.0f, 17.0499f, 11.4f, 17.0499f)
                curveTo(11.45f, 17.2499f, 11.5f, 17.4749f, 11.6f, 17.6749f)
                curveTo(11.05f, 17.8749f, 10.475f, 18.0499f, 9.875f, 18.1499f)
                curveTo(8.0f, 18.4999f, 6.525f, 18.1999f, 5.45f, 17.3249f)
                curveTo(4.275f, 16.3499f, 3.425f, 14.9499f, 4.925f, 11.3499f)
                curveTo(6.275f, 8.1499f, 7.7f, 7.4999f, 9.05f, 7.4999f)
                curveTo(9.225f, 7.4999f, 9.4f, 7.4999f, 9.575f, 7.5249f)
                curveTo(10.95f, 7.6499f, 12.2f, 8.4999f, 13.225f, 10.0499f)
                curveTo(13.575f, 10.5749f, 13.875f, 11.1249f, 14.125f, 11.6499f)
                curveTo(13.925f, 11.7499f, 13.725f, 11.8499f, 13.525f, 11.9499f)
                curveTo(13.25f, 11.6749f, 12.925f, 11.4499f, 12.55f, 11.2999f)
                close()
                moveTo(14.925f, 18.5249f)
                curveTo(14.25f, 18.2499f, 13.725f, 17.6999f, 13.45f, 17.0249f)
                curveTo(13.175f, 16.3499f, 13.175f, 15.5999f, 13.45f, 14.9249f)
                curveTo(13.9f, 13.8749f, 14.925f, 13.2499f, 16.0f, 13.2499f)
                curveTo(16.35f, 13.2499f, 16.725f, 13.3249f, 17.05f, 13.4749f)
                curveTo(18.45f, 14.0499f, 19.1f, 15.6749f, 18.525f, 17.0749f)
                curveTo(18.25f, 17.7499f, 17.7f, 18.2749f, 17.025f, 18.5499f)
                curveTo(16.35f, 18.8249f, 15.6f, 18.8249f, 14.925f, 18.5249f)
                close()
                moveTo(27.075f, 20.6249f)
                curveTo(25.575f, 24.2249f, 23.95f, 24.5999f, 22.45f, 24.4499f)
                curveTo(21.075f, 24.3249f, 19.825f, 23.4749f, 18.8f, 21.9249f)
                curveTo(18.45f, 21.4249f, 18.175f, 20.8749f, 17.925f, 20.3499f)
                curveTo(18.125f, 20.2499f, 18.325f, 20.1499f, 18.5f, 20.0499f)
                curveTo(18.775f, 20.3249f, 19.1f, 20.5499f, 19.475f, 20.6999f)
                curveTo(19.85f, 20.8499f, 20.25f, 20.9249f, 20.625f, 20.9249f)
                curveTo(21.0f, 20.9249f, 21.4f, 20.8499f, 21.75f, 20.6999f)
                curveTo(22.5f, 20.3999f, 23.075f, 19.8249f, 23.375f, 19.0749f)
                curveTo(23.675f, 18.3249f, 23.7f, 17.5249f, 23.375f, 16.7749f)
                curveTo(23.075f, 16.0249f, 22.5f, 15.4499f, 21.75f, 15.1499f)
                curveTo(21.375f, 14.9999f, 21.0f, 14.9249f, 20.6f, 14.9249f)
                curveTo(20.55f, 14.6999f, 20.475f, 14.4999f, 20.4f, 14.2749f)
                curveTo(20.95f, 14.0749f, 21.55f, 13.8999f, 22.175f, 13.7999f)
                curveTo(24.0f, 13.4749f, 25.475f, 13.7499f, 26.55f, 14.6499f)
                curveTo(27.7f, 15.6249f, 28.575f, 16.9999f, 27.075f, 20.6249f)
                close()
            }
        }
        .build()
        return _sanrio!!
    }

/**
 * The 144dp width is split among 16 equally weighted icons, giving each a 9dp-wide slot, and the
 * 40dp vertical padding leaves at most 64dp of height, so the preview shows the icon well below
 * its 32dp default size.
 */
@Preview(widthDp = 144, heightDp = 144)
@Composable
private fun IconPreview() {
    // Surface and Icon take their default colors from what is provided here; the Icon's default
    // tint is the content color the Surface supplies, not the path's own fill.
    TravelTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Every Icon reads the same cached ImageVector, so only the first read triggers the
            // Builder; the index only makes each contentDescription distinct.
            Row {
                (0..15).forEach { index ->
                    Icon(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 40.dp),
                        imageVector = Icons.Outlined.Sanrio,
                        contentDescription = "Sanrio_$index",
                    )
                }
            }
        }
    }
}
