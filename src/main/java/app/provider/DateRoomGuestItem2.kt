/*
 * Renders the date, room and guest summary panel as a lazy-list item, with top padding, a canvas
 * background and a test tag. Guests supplies the room, adult and child counts. The date pair
 * supplies check-in as first and check-out as second. Both click handlers are built from the same
 * navigation handlers and enabled flag.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.kidsCount
import java.time.LocalDate

class DateRoomGuestItem2(
    private val guests: Guests,
    private val dateRange: Pair<LocalDate, LocalDate>,
    private val handlers: SearchNavigation,
    private val enabled: Boolean,
) {

    @Composable
    fun LazyItemScope.Content() {
        // The enabled flag is not applied to the panel itself; it is only passed into the calendar
        // and rooms/guests click objects, each of which also receives the constant 0.
        DateRoomGuestPanel(
            modifier = Modifier.padding(top = TravelTheme.spacing.medium3).background(TravelTheme.colors.canvas, RectangleShape)
                .testTag("planDetailDateRoomGuestPanel"),
            numRoom = guests.nRooms,
            numAdult = guests.nAdults,
            numChild = guests.kidsCount,
            checkIn = dateRange.first,
            checkOut = dateRange.second,
            onCalendarClick = SearchFormNavigation(handlers, dateRange, enabled, 0),
            onRoomsGuestsClick = GuestSearchClick(handlers, guests, enabled, 0),
        )
    }
}
