/*
 * Places the header media card as the weighted lead item of a row and follows it with a fixed gap.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.Itinerary

@Composable
fun RowScope.MediaCardContent(airplaneReservation: Itinerary) {
    // Weight 1 gives the card the row's free width, and the 4:3 ratio derives height from it, so
    // 120dp wide gives 90dp tall.
    MediaCard(
        modifier = Modifier.weight(1f).aspectRatio(4f / 3f).testTag("reservationCardHeaderImageMediaCard"),
        content = {
            ReservationCardHeader(airplaneReservation)
        },
    )

    Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
}
