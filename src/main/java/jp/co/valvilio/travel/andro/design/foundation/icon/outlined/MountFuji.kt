/*
 * Builds a 32 by 32 vector icon on first access and keeps it in a private file-level variable, so
 * later reads of the extension property return the stored ImageVector instead of rebuilding it.
 * The getter runs ImageVector.Builder with four opaque dark grey paths, drawn in the order listed,
 * and assigns the result before returning it. The preview composable only renders the icon in the
 * app theme for the IDE.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private var _mountFuji: ImageVector? = null

val Icons.Outlined.MountFuji: ImageVector
    get() {
        // Returns from the getter itself, so once the vector exists the builder below does not run
        // again.
        _mountFuji?.let { return it }

        _mountFuji = ImageVector.Builder(
            name = "MountFuji",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Closed outline about 2 units thick: its outer top edge runs along y 11.88 with
                // rounded corners, its inner top edge along y 13.88, and both legs slant down to
                // about y 28.5.
                moveTo(11.1295f, 12.4178f)
                curveTo(11.3026f, 12.0898f, 11.6430f, 11.8845f, 12.0139f, 11.8845f)
                horizontalLineTo(19.9863f)
                curveTo(20.3572f, 11.8845f, 20.6976f, 12.0898f, 20.8707f, 12.4178f)
                lineTo(28.8436f, 27.5265f)
                lineTo(27.0748f, 28.4599f)
                lineTo(19.3833f, 13.8845f)
                horizontalLineTo(12.6169f)
                lineTo(4.9254f, 28.4599f)
                lineTo(3.1566f, 27.5265f)
                lineTo(11.1295f, 12.4178f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(13.6625f, 17.0352f)
                lineTo(15.9514f, 18.9002f)
                lineTo(18.3559f, 17.0571f)
                lineTo(20.5623f, 18.8441f)
                lineTo(21.8592f, 17.6066f)
                lineTo(23.2398f, 19.0537f)
                lineTo(20.6704f, 21.5052f)
                lineTo(18.3218f, 19.6032f)
                lineTo(15.9136f, 21.4491f)
                lineTo(13.6749f, 19.6251f)
                lineTo(11.4138f, 21.5036f)
                lineTo(8.7723f, 19.0649f)
                lineTo(10.129f, 17.5954f)
                lineTo(11.4833f, 18.8457f)
                lineTo(13.6625f, 17.0352f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
            ) {
                // Circle of radius 2.7954 around (23.2585, 8.5763) built from four cubic arcs;
                // each control point sits 1.5438 from its end point, about 0.552 of the radius,
                // the usual factor for a quarter circle.
                moveTo(23.2585f, 5.7809f)
                curveTo(24.8023f, 5.7809f, 26.0539f, 7.0325f, 26.0539f, 8.5763f)
                curveTo(26.0539f, 10.1202f, 24.8023f, 11.3718f, 23.2585f, 11.3718f)
                curveTo(21.7146f, 11.3718f, 20.4631f, 10.1202f, 20.4631f, 8.5763f)
                curveTo(20.4631f, 7.0325f, 21.7146f, 5.7809f, 23.2585f, 5.7809f)
                close()
            }

            // Under EvenOdd the inner square, inset 2 units from the rounded outer one, becomes a
            // hole: (16, 3) lies in one subpath and is filled, while (16, 16) lies in both and
            // stays empty, leaving a 2-unit border.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(2.1333f, 3.07f)
                curveTo(2.1333f, 2.5177f, 2.5810f, 2.07f, 3.1333f, 2.07f)
                horizontalLineTo(28.8667f)
                curveTo(29.419f, 2.07f, 29.8667f, 2.5177f, 29.8667f, 3.07f)
                verticalLineTo(28.9301f)
                curveTo(29.8667f, 29.4823f, 29.419f, 29.9301f, 28.8667f, 29.9301f)
                horizontalLineTo(3.1333f)
                curveTo(2.5810f, 29.9301f, 2.1333f, 29.4823f, 2.1333f, 28.9301f)
                verticalLineTo(3.07f)
                close()
                moveTo(4.1333f, 4.07f)
                verticalLineTo(27.9301f)
                horizontalLineTo(27.8667f)
                verticalLineTo(4.07f)
                horizontalLineTo(4.1333f)
                close()
            }
        }.build()

        // The !! is needed because Kotlin will not smart-cast a mutable top-level property, even
        // right after assigning it.
        return _mountFuji!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.MountFuji,
            contentDescription = null,
        )
    }
}
