/*
 * Fills the available space with an OfficeMapView at a fixed latitude and longitude, with mark set
 * to true.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.location.data.Location

@Composable
internal fun OfficeMapContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        OfficeMapView(
            location = Location(latitude = 35.6657, longitude = 139.7374),
            mark = true,
        )
    }
}
