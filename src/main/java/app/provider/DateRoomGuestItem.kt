package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.kidsCount
import java.time.LocalDate
import kotlin.Pair

/**
 * Date, room and guest panel shown as a list item on the room detail screen.
 */
internal class DateRoomGuestItem(
    private val guests: Guests,
    private val dateRange: Pair<LocalDate, LocalDate>,
    private val navigator: SearchNavigation,
    private val isDated: Boolean,
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The LazyItemScope is unused. Check-in is the pair's first date and check-out its second.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both click targets go through the same handler with the same isDated flag. A date click
        // passes only dateRange, and a guest click passes only guests.
        DateRoomGuestPanel(
            numRoom = guests.nRooms,
            numAdult = guests.nAdults,
            numChild = guests.kidsCount,
            checkIn = dateRange.first,
            checkOut = dateRange.second,
            onCalendarClick = SearchFormNavigation(navigator, dateRange, isDated, 1),
            onRoomsGuestsClick = GuestSearchClick(navigator, guests, isDated, 1),
            modifier = Modifier
                .background(TravelTheme.colors.canvas)
                .testTag("roomDetailDateRoomGuestPanel"),
        )
    }
}
