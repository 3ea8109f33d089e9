/*
 * Builds an outlined city-view icon as a cached Compose ImageVector and exposes it on
 * Icons.Outlined. The first read of the getter runs the builder and stores the result in a
 * file-private variable, and later reads return that stored instance. The vector has two even-odd
 * paths on a 32 by 32 viewport. The first holds two walled buildings with floor ribs and a rounded
 * outline, laid out like the City icon at about 0.8 scale (wall thickness 2 becomes 1.598). The
 * second draws a square frame with rounded corners around them.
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
 * Holds the built vector. It is null until the first read of Icons.Outlined.CityView, and only
 * that getter assigns it.
 */
private var _cityView: ImageVector? = null

/**
 * Renders the icon inside TravelTheme with the Material 3 Icon composable. By default that
 * composable tints the vector with the current content colour instead of the 0xFF333333 fill.
 */
@Composable
private fun IconPreview() {
    TravelTheme(
        content = {
            Icon(Icons.Outlined.CityView, "")
        },
    )
}

/**
 * Callers read this property like a constant. Only the first read builds the vector, and every
 * read after that takes the early return below.
 */
val Icons.Outlined.CityView: ImageVector
    get() {
        if (_cityView != null) {
            return _cityView!!
        }
        // The 32.dp default matches the 32-unit viewport, so each path unit equals one dp at the
        // default size. Resizing the icon scales both paths together.
        _cityView =
            ImageVector.Builder(
                name = "CityView",
                defaultWidth = 32.dp,
                defaultHeight = 32.dp,
                viewportWidth = 32f,
                viewportHeight = 32f,
            ).apply {
                // The even-odd rule applies within this path only. The slot, the wall interiors
                // and the hollow of the rounded outline come from contours nested inside this
                // path.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // A rectangle from x 19.6015 to 22.8209 and y 12.7533 to 13.5523, lying inside
                    // the tall building's solid top. It is crossed twice together with the
                    // building edge at x 24.4191, so even-odd turns it into a slot.
                    moveTo(22.8209f, 13.5523f)
                    horizontalLineTo(19.6015f)
                    verticalLineTo(12.7533f)
                    horizontalLineTo(22.8209f)
                    verticalLineTo(13.5523f)
                    close()
                    // The tall building spans x 16.4053 to 26.0172 with walls 1.598 thick and
                    // rounded corners of radius about 0.799. The zigzag between x 18.0034 and
                    // 21.9987 leaves three ribs, for example y 15.1504 to 17.5476 stays open and y
                    // 17.5476 to 19.1457 is filled.
                    moveTo(21.9987f, 25.5382f)
                    horizontalLineTo(18.0034f)
                    verticalLineTo(27.9354f)
                    horizontalLineTo(16.4053f)
                    verticalLineTo(14.3514f)
                    curveTo(
                        16.4053f,
                        13.9095f,
                        16.7625f,
                        13.5523f,
                        17.2044f,
                        13.5523f,
                    )
                    horizontalLineTo(18.0034f)
                    verticalLineTo(11.9542f)
                    curveTo(
                        18.0034f,
                        11.5123f,
                        18.3606f,
                        11.1552f,
                        18.8025f,
                        11.1552f,
                    )
                    horizontalLineTo(23.62f)
                    curveTo(
                        24.0619f,
                        11.1552f,
                        24.4191f,
                        11.5123f,
                        24.4191f,
                        11.9542f,
                    )
                    verticalLineTo(13.5523f)
                    horizontalLineTo(25.2181f)
                    curveTo(
                        25.66f,
                        13.5523f,
                        26.0172f,
                        13.9095f,
                        26.0172f,
                        14.3514f,
                    )
                    verticalLineTo(27.9354f)
                    horizontalLineTo(24.4191f)
                    verticalLineTo(15.1504f)
                    horizontalLineTo(18.0034f)
                    verticalLineTo(17.5476f)
                    horizontalLineTo(21.9987f)
                    verticalLineTo(19.1457f)
                    horizontalLineTo(18.0034f)
                    verticalLineTo(20.7439f)
                    horizontalLineTo(21.9987f)
                    verticalLineTo(22.342f)
                    horizontalLineTo(18.0034f)
                    verticalLineTo(23.9401f)
                    horizontalLineTo(21.9987f)
                    verticalLineTo(25.5382f)
                    close()
                    // The smaller building spans x 6.8396 to 14.8302 and y 17.5476 to 27.9354. Its
                    // zigzag between x 8.4377 and 10.8349 leaves three filled ribs against the
                    // left wall.
                    moveTo(10.8349f, 27.1363f)
                    horizontalLineTo(8.4377f)
                    verticalLineTo(27.9354f)
                    horizontalLineTo(6.8396f)
                    verticalLineTo(18.3467f)
                    curveTo(
                        6.8396f,
                        17.9048f,
                        7.1968f,
                        17.5476f,
                        7.6387f,
                        17.5476f,
                    )
                    horizontalLineTo(14.0311f)
                    curveTo(
                        14.473f,
                        17.5476f,
                        14.8302f,
                        17.9048f,
                        14.8302f,
                        18.3467f,
                    )
                    verticalLineTo(27.9354f)
                    horizontalLineTo(13.2321f)
                    verticalLineTo(19.1457f)
                    horizontalLineTo(8.4377f)
                    verticalLineTo(20.7439f)
                    horizontalLineTo(10.8349f)
                    verticalLineTo(22.342f)
                    horizontalLineTo(8.4377f)
                    verticalLineTo(23.141f)
                    horizontalLineTo(10.8349f)
                    verticalLineTo(24.7391f)
                    horizontalLineTo(8.4377f)
                    verticalLineTo(25.5382f)
                    horizontalLineTo(10.8349f)
                    verticalLineTo(27.1363f)
                    close()
                    // The inner contour of the top-left shape spans about x 7.58 to 13.39 and y
                    // 8.36 to 10.98. The outer contour next lies about 1.6 units further out, so
                    // even-odd fills only the band between them.
                    moveTo(8.3668f, 9.4047f)
                    curveTo(
                        8.4594f,
                        9.4047f,
                        8.5513f,
                        9.4215f,
                        8.6408f,
                        9.4551f,
                    )
                    curveTo(
                        9.0204f,
                        9.5981f,
                        9.4487f,
                        9.4351f,
                        9.6341f,
                        9.0723f,
                    )
                    curveTo(
                        9.8602f,
                        8.6304f,
                        10.3077f,
                        8.3564f,
                        10.8007f,
                        8.3564f,
                    )
                    curveTo(
                        11.38f,
                        8.3564f,
                        11.8986f,
                        8.7455f,
                        12.0592f,
                        9.3024f,
                    )
                    curveTo(
                        12.1583f,
                        9.6444f,
                        12.4715f,
                        9.8794f,
                        12.8271f,
                        9.8794f,
                    )
                    horizontalLineTo(12.8407f)
                    curveTo(
                        13.1443f,
                        9.8794f,
                        13.3904f,
                        10.1255f,
                        13.3904f,
                        10.4291f,
                    )
                    curveTo(
                        13.3904f,
                        10.7328f,
                        13.1443f,
                        10.9797f,
                        12.8407f,
                        10.9797f,
                    )
                    horizontalLineTo(8.3668f)
                    curveTo(
                        7.9329f,
                        10.9797f,
                        7.5797f,
                        10.6257f,
                        7.5797f,
                        10.1918f,
                    )
                    curveTo(
                        7.5797f,
                        9.7579f,
                        7.9329f,
                        9.4047f,
                        8.3668f,
                        9.4047f,
                    )
                    close()
                    // The outer contour of the same shape spans about x 5.98 to 14.99 and y 6.76
                    // to 12.58.
                    moveTo(8.3667f, 12.5778f)
                    horizontalLineTo(12.8407f)
                    curveTo(
                        14.0249f,
                        12.5778f,
                        14.9885f,
                        11.6142f,
                        14.9885f,
                        10.4292f,
                    )
                    curveTo(
                        14.9885f,
                        9.4367f,
                        14.3117f,
                        8.5993f,
                        13.3952f,
                        8.354f,
                    )
                    curveTo(
                        12.907f,
                        7.3927f,
                        11.905f,
                        6.7575f,
                        10.8007f,
                        6.7575f,
                    )
                    curveTo(
                        9.9185f,
                        6.7575f,
                        9.1043f,
                        7.1514f,
                        8.5585f,
                        7.8146f,
                    )
                    curveTo(
                        8.4954f,
                        7.809f,
                        8.4307f,
                        7.8066f,
                        8.3667f,
                        7.8066f,
                    )
                    curveTo(
                        7.0515f,
                        7.8066f,
                        5.9815f,
                        8.8766f,
                        5.9815f,
                        10.1918f,
                    )
                    curveTo(
                        5.9815f,
                        11.5079f,
                        7.0515f,
                        12.5778f,
                        8.3667f,
                        12.5778f,
                    )
                    close()
                }
                // This is a separate path, so its even-odd holes affect only its own contours and
                // never cut into the buildings drawn above. The buildings simply paint on top of
                // or beside the frame.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer edge of the frame: x 2.1333 to 29.8667 and y 2.0698 to 29.9299, with
                    // corners rounded at radius 1. The control points sit 0.5523 along each
                    // tangent, for example from 2.5175 to 2.0698.
                    moveTo(2.1333f, 3.0698f)
                    curveTo(2.1333f, 2.5175f, 2.581f, 2.0698f, 3.1333f, 2.0698f)
                    horizontalLineTo(28.8667f)
                    curveTo(
                        29.419f,
                        2.0698f,
                        29.8667f,
                        2.5175f,
                        29.8667f,
                        3.0698f,
                    )
                    verticalLineTo(28.9299f)
                    curveTo(
                        29.8667f,
                        29.4822f,
                        29.419f,
                        29.9299f,
                        28.8667f,
                        29.9299f,
                    )
                    horizontalLineTo(3.1333f)
                    curveTo(
                        2.581f,
                        29.9299f,
                        2.1333f,
                        29.4822f,
                        2.1333f,
                        28.9299f,
                    )
                    verticalLineTo(3.0698f)
                    close()
                    // Inner edge: a square-cornered rectangle from x 4.1333 to 27.8667 and y
                    // 4.0698 to 27.9299. It lies exactly 2 units inside the outer edge, so
                    // even-odd leaves a border 2 units wide.
                    moveTo(4.1333f, 4.0698f)
                    verticalLineTo(27.9299f)
                    horizontalLineTo(27.8667f)
                    verticalLineTo(4.0698f)
                    horizontalLineTo(4.1333f)
                    close()
                }
            }.build()

        // Only non-null vectors are assigned to the cache, so the !! cannot throw here.
        return _cityView!!
    }
