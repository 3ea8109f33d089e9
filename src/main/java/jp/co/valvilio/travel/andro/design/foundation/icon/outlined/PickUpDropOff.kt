/*
 * Builds a vector icon the first time Icons.Outlined.PickUpDropOff is read, and stores it in a
 * private file-level field that later reads return directly. A miss runs ImageVector.Builder on a
 * 32 by 33 viewport and adds one solid-color path of seven contours. With even-odd filling, each
 * contour nested inside another cuts a hole. The private preview composable shows the same cached
 * property inside TravelTheme.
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
 * Cached vector. It is null until the first getter call stores the built icon, and nothing here
 * clears it.
 */
private var _pickUpDropOff: ImageVector? = null

/**
 * Draws the icon inside TravelTheme. The null content description marks it as decorative for
 * accessibility.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(Icons.Outlined.PickUpDropOff, null)
    }
}

public val Icons.Outlined.PickUpDropOff: ImageVector
    get() {
        // Returns the stored vector on every read after the first, so the seven contours below are
        // not rebuilt.
        if (_pickUpDropOff != null) return _pickUpDropOff!!

        // At the default size, one viewport unit is one dp, so the 32 by 33 unit canvas fills
        // 32.dp by 33.dp.
        _pickUpDropOff = ImageVector.Builder(
            name = "PickUpDropOff",
            defaultWidth = 32.dp,
            defaultHeight = 33.dp,
            viewportWidth = 32f,
            viewportHeight = 33f,
        ).apply {
            // EvenOdd leaves empty any point enclosed by two contours. The first four contours lie
            // inside the body contour that starts at (29.8356, 20.7086), and the circle that
            // follows it lies inside the last contour. All five of those inner contours therefore
            // come out as holes.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A band from y = 21.9166 to 24.9166 spanning x = 7.9366 to 27.8776. Its lower
                // edge arches up to y = 22.9166 between x = 9.2876 and 15.5856 and between 20.2876
                // and 26.5856, above the two circles that follow.
                moveTo(27.8776f, 24.9166f)
                horizontalLineTo(26.5856f)
                curveTo(26.0216f, 23.7386f, 24.8266f, 22.9166f, 23.4366f, 22.9166f)
                curveTo(22.0456f, 22.9166f, 20.8516f, 23.7386f, 20.2876f, 24.9166f)
                horizontalLineTo(15.5856f)
                curveTo(15.0216f, 23.7386f, 13.8266f, 22.9166f, 12.4366f, 22.9166f)
                curveTo(11.0456f, 22.9166f, 9.8516f, 23.7386f, 9.2876f, 24.9166f)
                horizontalLineTo(7.9366f)
                verticalLineTo(21.9166f)
                horizontalLineTo(27.8776f)
                verticalLineTo(24.9166f)
                close()
                // A circle of radius 1.5 about (23.4366, 26.4166), spanning x = 21.9366 to
                // 24.9366, built from four cubic curves. The next contour is the same circle moved
                // 11 units left (23.4366 − 12.4366).
                moveTo(23.4366f, 27.9166f)
                curveTo(22.7846f, 27.9166f, 22.2346f, 27.4976f, 22.0276f, 26.9166f)
                curveTo(21.9726f, 26.7596f, 21.9366f, 26.5926f, 21.9366f, 26.4166f)
                curveTo(21.9366f, 25.5896f, 22.6086f, 24.9166f, 23.4366f, 24.9166f)
                curveTo(24.2636f, 24.9166f, 24.9366f, 25.5896f, 24.9366f, 26.4166f)
                curveTo(24.9366f, 26.5926f, 24.8996f, 26.7596f, 24.8446f, 26.9166f)
                curveTo(24.6376f, 27.4976f, 24.0876f, 27.9166f, 23.4366f, 27.9166f)
                close()
                moveTo(12.4366f, 27.9166f)
                curveTo(11.7846f, 27.9166f, 11.2346f, 27.4976f, 11.0276f, 26.9166f)
                curveTo(10.9726f, 26.7596f, 10.9366f, 26.5926f, 10.9366f, 26.4166f)
                curveTo(10.9366f, 25.5896f, 11.6086f, 24.9166f, 12.4366f, 24.9166f)
                curveTo(13.2636f, 24.9166f, 13.9366f, 25.5896f, 13.9366f, 26.4166f)
                curveTo(13.9366f, 26.5926f, 13.8996f, 26.7596f, 13.8446f, 26.9166f)
                curveTo(13.6376f, 27.4976f, 13.0876f, 27.9166f, 12.4366f, 27.9166f)
                close()
                // A band from y = 15.9166 to 19.9166. Its top edge drops to y = 17.9166 between x
                // = 15.9366 and 17.9366 and again between 20.9366 and 22.9366. That leaves two
                // 2-unit-wide tabs of the body's fill reaching down into the hole.
                moveTo(13.0436f, 15.9166f)
                horizontalLineTo(15.9366f)
                verticalLineTo(17.9166f)
                horizontalLineTo(17.9366f)
                verticalLineTo(15.9166f)
                horizontalLineTo(20.9366f)
                verticalLineTo(17.9166f)
                horizontalLineTo(22.9366f)
                verticalLineTo(15.9166f)
                horizontalLineTo(26.1676f)
                lineTo(27.4926f, 19.9166f)
                horizontalLineTo(10.1616f)
                lineTo(13.0436f, 15.9166f)
                close()
                // Outer body contour that encloses all four earlier contours. Its bottom runs at y
                // = 26.9166, except where curves dip to y = 29.9166 below each circle. For
                // example, it dips from x = 8.9866 to 15.8856 around the circle centred at x =
                // 12.4366.
                moveTo(29.8356f, 20.7086f)
                curveTo(29.8276f, 20.6736f, 29.8386f, 20.6376f, 29.8266f, 20.6026f)
                lineTo(27.8396f, 14.6026f)
                curveTo(27.7036f, 14.1926f, 27.3206f, 13.9166f, 26.8906f, 13.9166f)
                horizontalLineTo(12.5316f)
                curveTo(12.2106f, 13.9166f, 11.9086f, 14.0706f, 11.7206f, 14.3316f)
                lineTo(7.6956f, 19.9166f)
                horizontalLineTo(6.9366f)
                curveTo(6.3836f, 19.9166f, 5.9366f, 20.3636f, 5.9366f, 20.9166f)
                verticalLineTo(25.9166f)
                curveTo(5.9366f, 26.4696f, 6.3836f, 26.9166f, 6.9366f, 26.9166f)
                horizontalLineTo(8.9866f)
                curveTo(9.2316f, 28.6076f, 10.6776f, 29.9166f, 12.4366f, 29.9166f)
                curveTo(14.1946f, 29.9166f, 15.6406f, 28.6076f, 15.8856f, 26.9166f)
                horizontalLineTo(19.9866f)
                curveTo(20.2316f, 28.6076f, 21.6776f, 29.9166f, 23.4366f, 29.9166f)
                curveTo(25.1946f, 29.9166f, 26.6406f, 28.6076f, 26.8856f, 26.9166f)
                horizontalLineTo(28.8776f)
                curveTo(29.4306f, 26.9166f, 29.8776f, 26.4696f, 29.8776f, 25.9166f)
                verticalLineTo(20.9166f)
                curveTo(29.8776f, 20.8436f, 29.8516f, 20.7776f, 29.8356f, 20.7086f)
                close()
                // Inner circle of radius 2.425 about (6.2929, 6.2672), spanning x = 3.8679 to
                // 8.7179. It lies inside the next contour, so it becomes a hole.
                moveTo(3.8679f, 6.2672f)
                curveTo(3.8679f, 4.9302f, 4.9559f, 3.8422f, 6.2929f, 3.8422f)
                curveTo(7.6299f, 3.8422f, 8.7179f, 4.9302f, 8.7179f, 6.2672f)
                curveTo(8.7179f, 7.6052f, 7.6299f, 8.6932f, 6.2929f, 8.6932f)
                curveTo(4.9559f, 8.6932f, 3.8679f, 7.6052f, 3.8679f, 6.2672f)
                close()
                // Arcs of radius 4.425 around the same centre, so the painted ring is 4.425 −
                // 2.425 = 2 units wide. The contour then runs down a 2-unit-wide stem (x = 5.2929
                // to 7.2929) from y = 10.5692 to 13.9212. It ends in a round-ended bar spanning x
                // = 3.2929 to 9.2929 and y = 13.9212 to 15.9212.
                moveTo(10.7179f, 6.2672f)
                curveTo(10.7179f, 3.8282f, 8.7319f, 1.8422f, 6.2929f, 1.8422f)
                curveTo(3.8529f, 1.8422f, 1.8679f, 3.8282f, 1.8679f, 6.2672f)
                curveTo(1.8679f, 8.3622f, 3.3349f, 10.1132f, 5.2929f, 10.5692f)
                verticalLineTo(13.9212f)
                horizontalLineTo(4.2929f)
                curveTo(3.7399f, 13.9212f, 3.2929f, 14.3692f, 3.2929f, 14.9212f)
                curveTo(3.2929f, 15.4742f, 3.7399f, 15.9212f, 4.2929f, 15.9212f)
                horizontalLineTo(8.2929f)
                curveTo(8.8459f, 15.9212f, 9.2929f, 15.4742f, 9.2929f, 14.9212f)
                curveTo(9.2929f, 14.3692f, 8.8459f, 13.9212f, 8.2929f, 13.9212f)
                horizontalLineTo(7.2929f)
                verticalLineTo(10.5692f)
                curveTo(9.2509f, 10.1132f, 10.7179f, 8.3622f, 10.7179f, 6.2672f)
                close()
            }
        }.build()

        // The field was set just above, so the !! only unwraps the value built on this call.
        return _pickUpDropOff!!
    }
