/*
 * Renders a single BusMapInfoCard from bundled sample reservation data inside a padded, spaced
 * column on the theme background, with callbacks that do nothing.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.reservation.data.SampleReservationData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object BusMapScreen {
    @Composable
    operator fun invoke() {
        // Padding is applied before background, so the background fills only the inner area.
        Column(
            modifier = Modifier
                .padding(TravelTheme.spacing.small3)
                .background(TravelTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
            horizontalAlignment = Alignment.Start,
        ) {
            val getMapInfo = SampleReservationData.sampleReservation.mapInfo
            val firstItem = getMapInfo?.items?.firstOrNull()
            // Takes the first bus map info of the first map item. A missing level anywhere in the
            // chain gives null, and that null is still passed to the card.
            val busMapInfo = firstItem?.busMapInfos?.firstOrNull()
            BusMapInfoCard(busMapInfo, { _, _ -> }, {})
        }
    }
}
