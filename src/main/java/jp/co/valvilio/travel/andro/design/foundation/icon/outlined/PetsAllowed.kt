/*
 * Builds a vector icon the first time the Icons.Outlined.PetsAllowed extension property is read,
 * and keeps it in a file-level field so later reads return that same ImageVector. The getter
 * checks the field first. On a miss it runs ImageVector.Builder on a 32 by 33 viewport, adds one
 * even-odd path filled with a solid color, and stores the built result before returning it. The
 * private preview composable reads the same property inside TravelTheme, so it uses that cache
 * too.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built icon. It stays null until the getter first runs, and nothing in this file
 * resets it afterwards.
 */
private var _petsAllowed: ImageVector? = null

/**
 * Draws the icon through Image inside TravelTheme. The null content description marks the image as
 * decorative for accessibility services.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(Icons.Outlined.PetsAllowed, null)
    }
}

public val Icons.Outlined.PetsAllowed: ImageVector
    get() {
        // Once the vector has been built, reads return here, so the path commands below are
        // skipped.
        if (_petsAllowed != null) return _petsAllowed!!

        // Viewport units map one to one onto dp at the default size: 32 by 33 units become 32.dp
        // by 33.dp. A point at x = 16 sits at 16.dp, and if the icon is drawn 64.dp wide the same
        // point lands at 32.dp.
        _petsAllowed = ImageVector.Builder(
            name = "PetsAllowed",
            defaultWidth = 32.dp,
            defaultHeight = 33.dp,
            viewportWidth = 32f,
            viewportHeight = 33f,
        ).apply {
            // EvenOdd paints a point only when an odd number of contours surround it. The first
            // two contours lie inside the last one, so the areas they enclose stay empty and only
            // the band between them and the outer contour is filled.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Each curveTo takes two control points followed by the end point, and close()
                // joins a contour back to its moveTo start.
                moveTo(25.3658f, 17.8841f)
                lineTo(22.1858f, 16.1801f)
                curveTo(21.7208f, 15.9311f, 21.1498f, 16.0831f, 20.8698f, 16.5251f)
                lineTo(20.7598f, 16.6981f)
                lineTo(17.6878f, 13.1441f)
                lineTo(20.7068f, 9.4141f)
                lineTo(21.7738f, 8.0011f)
                lineTo(22.3898f, 7.6531f)
                lineTo(22.5188f, 10.9141f)
                curveTo(22.5318f, 11.2311f, 22.6938f, 11.5231f, 22.9568f, 11.7011f)
                lineTo(27.2708f, 14.6311f)
                lineTo(25.3658f, 17.8841f)
                close()
                // Second unfilled contour. Its bottom edge at y = 25.8581 runs 2 units above the
                // outer contour's bottom at y = 27.8581, and that gap is the painted thickness
                // there.
                moveTo(17.4188f, 25.8581f)
                lineTo(16.7728f, 21.5531f)
                curveTo(16.6988f, 21.0641f, 16.2788f, 20.7021f, 15.7838f, 20.7021f)
                horizontalLineTo(9.5958f)
                curveTo(9.1198f, 20.7021f, 8.7098f, 21.0381f, 8.6158f, 21.5061f)
                lineTo(7.7458f, 25.8581f)
                horizontalLineTo(5.2368f)
                lineTo(5.6978f, 17.1141f)
                curveTo(5.7088f, 16.9051f, 5.6528f, 16.6971f, 5.5408f, 16.5221f)
                curveTo(5.1948f, 15.9791f, 4.5038f, 14.6131f, 4.4068f, 13.4171f)
                lineTo(5.2618f, 14.3641f)
                curveTo(5.4368f, 14.5601f, 5.6838f, 14.6781f, 5.9478f, 14.6931f)
                lineTo(15.4698f, 15.2241f)
                curveTo(15.7898f, 15.2391f, 16.1008f, 15.1051f, 16.3028f, 14.8551f)
                lineTo(16.4098f, 14.7241f)
                lineTo(19.6378f, 18.4601f)
                lineTo(19.0648f, 19.3601f)
                curveTo(18.9358f, 19.5631f, 18.8848f, 19.8061f, 18.9198f, 20.0441f)
                lineTo(19.7808f, 25.8581f)
                horizontalLineTo(17.4188f)
                close()
                // Outer contour, drawn last. Under even-odd filling it is painted wherever it does
                // not overlap the two contours above.
                moveTo(29.1688f, 13.5021f)
                lineTo(24.4978f, 10.3301f)
                lineTo(24.3238f, 5.9361f)
                curveTo(24.3098f, 5.5881f, 24.1158f, 5.2721f, 23.8118f, 5.1021f)
                curveTo(23.5078f, 4.9321f, 23.1358f, 4.9331f, 22.8328f, 5.1051f)
                lineTo(20.6088f, 6.3621f)
                curveTo(20.4898f, 6.4291f, 20.3858f, 6.5211f, 20.3038f, 6.6301f)
                lineTo(19.1318f, 8.1821f)
                lineTo(15.0708f, 13.1991f)
                lineTo(6.4698f, 12.7181f)
                lineTo(4.6678f, 10.7201f)
                curveTo(4.4688f, 10.4981f, 4.1738f, 10.3781f, 3.8808f, 10.3911f)
                curveTo(3.5818f, 10.4051f, 3.3038f, 10.5511f, 3.1258f, 10.7901f)
                curveTo(1.4408f, 13.0361f, 3.0848f, 16.2881f, 3.6838f, 17.3171f)
                lineTo(3.1838f, 26.8051f)
                curveTo(3.1708f, 27.0791f, 3.2688f, 27.3471f, 3.4578f, 27.5471f)
                curveTo(3.6458f, 27.7451f, 3.9088f, 27.8581f, 4.1828f, 27.8581f)
                horizontalLineTo(8.5648f)
                curveTo(9.0418f, 27.8581f, 9.4518f, 27.5221f, 9.5458f, 27.0541f)
                lineTo(10.4158f, 22.7021f)
                horizontalLineTo(14.9228f)
                lineTo(15.5678f, 27.0071f)
                curveTo(15.6418f, 27.4961f, 16.0618f, 27.8581f, 16.5568f, 27.8581f)
                horizontalLineTo(20.9398f)
                curveTo(21.2308f, 27.8581f, 21.5078f, 27.7321f, 21.6968f, 27.5111f)
                curveTo(21.8868f, 27.2911f, 21.9718f, 26.9991f, 21.9288f, 26.7121f)
                lineTo(20.9528f, 20.1191f)
                lineTo(22.0588f, 18.3811f)
                lineTo(25.2688f, 20.1021f)
                curveTo(25.7438f, 20.3571f, 26.3338f, 20.1891f, 26.6048f, 19.7261f)
                lineTo(29.4698f, 14.8351f)
                curveTo(29.7358f, 14.3811f, 29.6038f, 13.7981f, 29.1688f, 13.5021f)
                close()
            }
        }.build()

        // The field was assigned in the previous statement, so the !! here only unwraps it.
        return _petsAllowed!!
    }
