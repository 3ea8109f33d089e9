/*
 * Shows one hotel reservation in a column. The column holds a summary with phone number, name and
 * address, then a divider, then the full hotel info, and a room list only when room details exist.
 * All values are read from the single Hotel given to the constructor.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import kotlinx.collections.immutable.toImmutableList

class HotelDetailContent(val hotel: Hotel) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            hotel.apply {
                // All four callbacks are empty lambdas, so actions on the summary do nothing in
                // this content.
                HotelInfoSummary(hotelTelNo, hotelName, address, {}, {}, {}, {})
                // The divider uses spacing.small3 as its thickness and canvasHigh as its colour.
                HorizontalDivider(Modifier.fillMaxWidth(1F), TravelTheme.spacing.small3, TravelTheme.colors.canvasHigh)
                HotelInfo(this, Modifier.fillMaxWidth(1F))
                // Copying the property to a local lets the null check below smart-cast it for
                // toImmutableList.
                val rooms = roomDetails
                // A null list or an empty list leaves out the room section entirely.
                if (!rooms.isNullOrEmpty()) {
                    RoomDetailContent(rooms.toImmutableList())
                }
            }
        }
    }

    // A composable lambda runs as a (Composer, Int) function, so it is invoked with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
