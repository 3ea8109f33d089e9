/*
 * Defines the filled coupon icon as a Compose ImageVector, plus a preview composable that shows
 * it. The Icons.Filled.Coupon getter builds a single even-odd path on a 32 by 33 viewport the
 * first time it is read. It stores the result in a file-level variable and returns that same
 * instance on later reads. IconPreview reads the property inside TravelTheme and TravelSurface, so
 * it shows the same cached vector that other callers get.
 */
@file:JvmName("CouponKt")

package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the built vector after the first getter call. It is null until then, and nothing in this
 * file resets it.
 */
private var cachedCoupon: ImageVector? = null

/**
 * The default size matches the viewport, so one viewport unit maps to one dp, and the 33-unit
 * height gives an icon 33 dp tall instead of a square one.
 */
@Suppress("MaxLineLength", "LongMethod")
public val Icons.Filled.Coupon: ImageVector
    get() {
        // Once the vector exists, the builder is skipped entirely.
        if (cachedCoupon != null) return cachedCoupon!!
        cachedCoupon = ImageVector.Builder(
            name = "Coupon",
            defaultWidth = 32.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 32f,
            viewportHeight = 33f,
        ).apply {
            // The colour literal is ARGB with alpha FF, so the fill is opaque. EvenOdd leaves any
            // area covered by two subpaths unfilled, which is how the three closed shapes after
            // the outline become holes.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer outline is a rounded rectangle from x 3 to 29 and y 5.77 to 27.77. The
                // top edge dips in a half-circle between x 11.75 and 14.25 down to y 7.52, and the
                // bottom edge rises the same way to y 26.02. Each side has a half-circle notch of
                // radius 3.5 centred at y 16.77, reaching in to x 7 on the left and x 25 on the
                // right.
                moveTo(11.75f, 6.2744f)
                curveTo(11.75f, 6.9648f, 12.3096f, 7.5244f, 13.0f, 7.5244f)
                curveTo(13.6904f, 7.5244f, 14.25f, 6.9648f, 14.25f, 6.2744f)
                verticalLineTo(5.7744f)
                horizontalLineTo(26.0f)
                curveTo(27.6569f, 5.7744f, 29.0f, 7.1176f, 29.0f, 8.7744f)
                verticalLineTo(12.8082f)
                curveTo(29.0f, 13.0729f, 28.7648f, 13.2744f, 28.5f, 13.2744f)
                curveTo(26.567f, 13.2744f, 25.0f, 14.8414f, 25.0f, 16.7744f)
                curveTo(25.0f, 18.7074f, 26.567f, 20.2744f, 28.5f, 20.2744f)
                curveTo(28.7648f, 20.2744f, 29.0f, 20.4759f, 29.0f, 20.7406f)
                verticalLineTo(24.7744f)
                curveTo(29.0f, 26.4313f, 27.6569f, 27.7744f, 26.0f, 27.7744f)
                horizontalLineTo(14.25f)
                verticalLineTo(27.2744f)
                curveTo(14.25f, 26.5841f, 13.6904f, 26.0244f, 13.0f, 26.0244f)
                curveTo(12.3096f, 26.0244f, 11.75f, 26.5841f, 11.75f, 27.2744f)
                verticalLineTo(27.7744f)
                horizontalLineTo(6.0f)
                curveTo(4.3432f, 27.7744f, 3.0f, 26.4313f, 3.0f, 24.7744f)
                verticalLineTo(20.7406f)
                curveTo(3.0f, 20.4759f, 3.2352f, 20.2744f, 3.5f, 20.2744f)
                curveTo(5.433f, 20.2744f, 7.0f, 18.7074f, 7.0f, 16.7744f)
                curveTo(7.0f, 14.8414f, 5.433f, 13.2744f, 3.5f, 13.2744f)
                curveTo(3.2352f, 13.2744f, 3.0f, 13.0729f, 3.0f, 12.8082f)
                verticalLineTo(8.7744f)
                curveTo(3.0f, 7.1176f, 4.3432f, 5.7744f, 6.0f, 5.7744f)
                horizontalLineTo(11.75f)
                verticalLineTo(6.2744f)
                close()
                // This is the first of three pill-shaped holes, each 2.5 wide in the column x
                // 11.75 to 14.25 below the top notch. This one spans y 20.52 to 24.52.
                moveTo(11.75f, 23.2744f)
                curveTo(11.75f, 23.9648f, 12.3096f, 24.5244f, 13.0f, 24.5244f)
                curveTo(13.6904f, 24.5244f, 14.25f, 23.9648f, 14.25f, 23.2744f)
                verticalLineTo(21.7744f)
                curveTo(14.25f, 21.0841f, 13.6904f, 20.5244f, 13.0f, 20.5244f)
                curveTo(12.3096f, 20.5244f, 11.75f, 21.0841f, 11.75f, 21.7744f)
                verticalLineTo(23.2744f)
                close()
                // The middle hole spans y 15.02 to 19.02 and is drawn starting from its bottom
                // point.
                moveTo(13.0f, 19.0244f)
                curveTo(12.3096f, 19.0244f, 11.75f, 18.4648f, 11.75f, 17.7744f)
                verticalLineTo(16.2744f)
                curveTo(11.75f, 15.5841f, 12.3096f, 15.0244f, 13.0f, 15.0244f)
                curveTo(13.6904f, 15.0244f, 14.25f, 15.5841f, 14.25f, 16.2744f)
                verticalLineTo(17.7744f)
                curveTo(14.25f, 18.4648f, 13.6904f, 19.0244f, 13.0f, 19.0244f)
                close()
                // The top hole spans y 9.02 to 13.02. Together with the two edge notches, the
                // three holes form a dashed vertical line across the coupon.
                moveTo(11.75f, 11.7744f)
                curveTo(11.75f, 12.4648f, 12.3096f, 13.0244f, 13.0f, 13.0244f)
                curveTo(13.6904f, 13.0244f, 14.25f, 12.4648f, 14.25f, 11.7744f)
                verticalLineTo(10.2744f)
                curveTo(14.25f, 9.5841f, 13.6904f, 9.0244f, 13.0f, 9.0244f)
                curveTo(12.3096f, 9.0244f, 11.75f, 9.5841f, 11.75f, 10.2744f)
                verticalLineTo(11.7744f)
                close()
            }
        }.build()
        // The value is non-null here because the assignment above has just stored the built
        // vector.
        return cachedCoupon!!
    }

/**
 * Wraps the icon in TravelTheme and TravelSurface so it renders the way it would inside themed UI.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        TravelSurface {
            TravelIcon(IconResource.ImageVector(Icons.Filled.Coupon))
        }
    }
}
