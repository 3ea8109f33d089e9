/*
 * Builds a map-pin icon with a ring inside as one even-odd path and caches it in a private var on
 * the first read. It is exposed as the plain top-level property ReservationLocation, not through
 * Icons.Outlined. The preview renders it inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the getter. It is null until the first read, and later reads return the stored
 * instance.
 */
private var reservationLocation: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = ReservationLocation, contentDescription = "")
    }
}

val ReservationLocation: ImageVector
    get() {
        // The `!!` is required because Kotlin does not smart-cast a mutable top-level var after a
        // null check.
        if (reservationLocation != null) {
            return reservationLocation!!
        }
        reservationLocation = ImageVector.Builder(
            name = "ReservationLocation",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // With even-odd fill, how deeply a point is nested decides whether it is painted.
            // Inside all four subpaths (the radius-2 circle) is empty, inside three (between
            // radius 2 and 4) is filled, inside two (between the radius-4 circle and the inner
            // pin) is empty, and inside one is filled. The result is a pin outline 2 units thick
            // around a ring 2 units wide. The order of the subpaths does not change this.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is a circle of radius 2 centred at (16, 13). The 1.104 control offset is
                // 0.552 times the radius.
                moveTo(16.0f, 15.0f)
                curveTo(14.896f, 15.0f, 14.0f, 14.104f, 14.0f, 13.0f)
                curveTo(14.0f, 11.896f, 14.896f, 11.0f, 16.0f, 11.0f)
                curveTo(17.104f, 11.0f, 18.0f, 11.896f, 18.0f, 13.0f)
                curveTo(18.0f, 14.104f, 17.104f, 15.0f, 16.0f, 15.0f)
                close()
                // The outer pin has a round top at y 3 and sides that meet at the tip (16, 29).
                moveTo(16.0f, 3.0f)
                curveTo(10.478f, 3.0f, 6.0f, 7.477f, 6.0f, 13.0f)
                curveTo(6.0f, 20.0f, 16.0f, 29.0f, 16.0f, 29.0f)
                curveTo(16.0f, 29.0f, 26.0f, 20.0f, 26.0f, 13.0f)
                curveTo(26.0f, 7.477f, 21.522f, 3.0f, 16.0f, 3.0f)
                close()
                // This is a circle of radius 4 with the same centre.
                moveTo(16.0f, 17.0f)
                curveTo(18.206f, 17.0f, 20.0f, 15.206f, 20.0f, 13.0f)
                curveTo(20.0f, 10.794f, 18.206f, 9.0f, 16.0f, 9.0f)
                curveTo(13.794f, 9.0f, 12.0f, 10.794f, 12.0f, 13.0f)
                curveTo(12.0f, 15.206f, 13.794f, 17.0f, 16.0f, 17.0f)
                close()
                // The inner pin sits 2 units inside the outer one, with its tip at (16, 26.188).
                moveTo(16.0f, 5.0f)
                curveTo(20.411f, 5.0f, 24.0f, 8.589f, 24.0f, 13.0f)
                curveTo(24.0f, 17.056f, 19.062f, 23.021f, 16.0f, 26.188f)
                curveTo(12.938f, 23.021f, 8.0f, 17.056f, 8.0f, 13.0f)
                curveTo(8.0f, 8.589f, 11.589f, 5.0f, 16.0f, 5.0f)
                close()
            }
        }.build()
        return reservationLocation!!
    }
