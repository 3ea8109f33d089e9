/*
 * Defines Icons.Outlined.Bar as a 32 by 32 dp ImageVector: one opaque dark-gray path of two closed
 * subpaths filled EvenOdd, built on first read and cached in the private _bar field, with later
 * reads returning the same instance. A private preview passes it to Icon untinted and tinted
 * black.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.padding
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
 * Null until the getter first builds the vector; only that getter writes it.
 */
private var _bar: ImageVector? = null

val Icons.Outlined.Bar: ImageVector
    get() {
        if (_bar != null) {
            return _bar!!
        }
        _bar = Builder(
            name = "Bar", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The first subpath lies inside the second, so EvenOdd cuts it out as a hole; its
                // first four points detour around the quadrilateral from x 16.2293 to 18.2883 at y
                // 13.5161, which leaves that slanted strip outside the hole and still painted.
                moveTo(16.2293f, 13.5161f)
                lineTo(15.5223f, 16.4151f)
                lineTo(17.4653f, 16.8891f)
                lineTo(18.2883f, 13.5161f)
                horizontalLineTo(22.2163f)
                lineTo(15.9363f, 20.9741f)
                lineTo(9.6563f, 13.5161f)
                horizontalLineTo(16.2293f)
                close()
                // In the outer outline, the upper part is a slanted band reaching up to y 2.0341
                // that meets the wide top edge at y 11.5161.
                moveTo(25.1303f, 13.1601f)
                curveTo(25.3813f, 12.8631f, 25.4363f, 12.4471f, 25.2723f, 12.0941f)
                curveTo(25.1083f, 11.7421f, 24.7543f, 11.5161f, 24.3663f, 11.5161f)
                horizontalLineTo(18.7763f)
                lineTo(20.3583f, 5.0271f)
                lineTo(24.3353f, 3.9661f)
                lineTo(23.8203f, 2.0341f)
                lineTo(18.6963f, 3.4001f)
                lineTo(16.7163f, 11.5161f)
                horizontalLineTo(7.5063f)
                curveTo(7.1183f, 11.5161f, 6.7643f, 11.7421f, 6.6003f, 12.0941f)
                curveTo(6.4363f, 12.4471f, 6.4913f, 12.8631f, 6.7423f, 13.1601f)
                // From the lower point of the outer shape, the outline runs down a stem 2 units
                // wide, from x 14.9363 to 16.9363, to a base from x 11.6493 to 20.2233 that spans
                // y 28 to 30.
                lineTo(14.9363f, 22.8921f)
                verticalLineTo(28.0001f)
                horizontalLineTo(11.6493f)
                verticalLineTo(30.0001f)
                horizontalLineTo(20.2233f)
                verticalLineTo(28.0001f)
                horizontalLineTo(16.9363f)
                verticalLineTo(22.8921f)
                lineTo(25.1303f, 13.1601f)
                close()
            }
        }
            .build()
        return _bar!!
    }

@Preview(showBackground = true, widthDp = 480)
@Composable
private fun IconPreview() {
    TravelTheme {
        GrayBackground { // Outlined.Bar
            Icon(Icons.Outlined.Bar, Modifier.padding(20.dp))
            Icon(Icons.Outlined.Bar, Modifier.padding(20.dp), tint = Color.Black)
        }
    }
}
