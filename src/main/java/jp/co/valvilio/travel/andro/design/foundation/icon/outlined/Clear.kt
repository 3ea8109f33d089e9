/*
 * Builds an outlined clear icon, a cross inside a ring, as a cached Compose ImageVector on
 * Icons.Outlined. The getter builds the vector on its first read and then returns the stored
 * instance. The cross and the ring are separate paths drawn in order. They do not overlap, because
 * the cross tips stay about 3.9 units from the centre while the ring starts at radius 6.05.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the built vector. It is null until the first read of Icons.Outlined.Clear, and only that
 * getter assigns it.
 */
private var _clear: ImageVector? = null

/**
 * Displays the icon in TravelTheme with the Material 3 Icon composable, whose default tint
 * replaces the path colour.
 */
@Composable
private fun IconPreview() {
    TravelTheme(
        content = {
            Icon(Icons.Outlined.Clear, "")
        },
    )
}

val Icons.Outlined.Clear: ImageVector
    get() {
        if (_clear != null) {
            return _clear!!
        }
        // The viewport is 23 by 22 units, and the default size of 23.dp by 22.dp keeps one unit
        // per dp. Callers who need a square slot should expect a slightly wider than tall icon.
        _clear = ImageVector
            .Builder(
                name = "Clear",
                defaultWidth = 23.dp,
                defaultHeight = 22.dp,
                viewportWidth = 23.0f,
                viewportHeight = 22.0f,
            ).apply {
                // The cross is one 12-vertex polygon centred on (11.5, 11.0538). Each inner notch
                // lies 1.0695 from the centre along an axis, for example (12.5695, 11.0538). Each
                // arm ends in a short flat edge, for example from (14.7085, 13.1927) to (13.639,
                // 14.2622).
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(14.7085f, 13.1927f)
                    lineTo(12.5695f, 11.0538f)
                    lineTo(14.7085f, 8.9148f)
                    lineTo(13.639f, 7.8453f)
                    lineTo(11.5f, 9.9843f)
                    lineTo(9.361f, 7.8453f)
                    lineTo(8.2915f, 8.9148f)
                    lineTo(10.4305f, 11.0538f)
                    lineTo(8.2915f, 13.1927f)
                    lineTo(9.361f, 14.2622f)
                    lineTo(11.5f, 12.1232f)
                    lineTo(13.639f, 14.2622f)
                    lineTo(14.7085f, 13.1927f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(11.5f, 17.05f)
                    // This is the inner circle of radius 6.05 around (11.5, 11.0), built from four
                    // cubic quarter arcs. The control offset is 6.05 × 0.5523 = 3.3413, which
                    // gives 14.8413.
                    curveTo(14.8413f, 17.05f, 17.55f, 14.3413f, 17.55f, 11.0f)
                    curveTo(
                        17.55f,
                        7.6587f,
                        14.8413f,
                        4.95f,
                        11.5f,
                        4.95f,
                    )
                    curveTo(
                        8.1587f,
                        4.95f,
                        5.45f,
                        7.6587f,
                        5.45f,
                        11.0f,
                    )
                    curveTo(
                        5.45f,
                        14.3413f,
                        8.1587f,
                        17.05f,
                        11.5f,
                        17.05f,
                    )
                    close()
                    // The outer circle has radius 7.5625. Under even-odd, the area between the two
                    // circles forms a ring 1.5125 wide, and the inner disc stays empty.
                    moveTo(11.5f, 18.5625f)
                    curveTo(
                        15.6767f,
                        18.5625f,
                        19.0625f,
                        15.1767f,
                        19.0625f,
                        11.0f,
                    )
                    curveTo(
                        19.0625f,
                        6.8233f,
                        15.6767f,
                        3.4375f,
                        11.5f,
                        3.4375f,
                    )
                    curveTo(
                        7.3233f,
                        3.4375f,
                        3.9375f,
                        6.8233f,
                        3.9375f,
                        11.0f,
                    )
                    curveTo(
                        3.9375f,
                        15.1767f,
                        7.3233f,
                        18.5625f,
                        11.5f,
                        18.5625f,
                    )
                    close()
                }
            }.build()

        // Only non-null vectors are assigned to the cache, so the !! cannot throw here.
        return _clear!!
    }
