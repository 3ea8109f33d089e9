/*
 * Holds two preview-style composable lambdas for booking status tags. The first draws all five
 * status variants in a padded, evenly spaced column. The second hands the first to TravelSurface
 * as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object BookingStatusTagComposables {

    /**
     * The column holds two Booked, two Canceled and one Used variant, each 16 dp apart inside 16
     * dp of padding. The padding comes before background in the chain, so the background fills
     * only the padded-in area.
     */
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp).background(TravelTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            TravelBookingStatusTag(BookingStatus.Booked.Booked)
            TravelBookingStatusTag(BookingStatus.Booked.Modified)
            TravelBookingStatusTag(BookingStatus.Canceled.Canceled)
            TravelBookingStatusTag(BookingStatus.Canceled.NoShow)
            TravelBookingStatusTag(BookingStatus.Used.Past)
        }
    }

    /**
     * Reuses lambda1 as the surface content instead of repeating the column.
     */
    val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
