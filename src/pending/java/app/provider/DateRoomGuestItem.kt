package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.room.RoomGuestHandler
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
    private val roomGuestHandler: RoomGuestHandler,
    private val enabled: Boolean,
) : @Composable LazyItemScope.() -> Unit {

    /**
     * The LazyItemScope is unused. Check-in is the pair's first date and check-out its second.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both click targets go through the same handler with the same enabled flag. A date click
        // passes only dateRange, and a guest click passes only guests.
        DateRoomGuestPanel(
            rooms = guests.nRooms,
            adults = guests.nAdults,
            children = guests.kidsCount,
            checkIn = dateRange.first,
            checkOut = dateRange.second,
            onDateRangeClick = {
                roomGuestHandler.navigate(
                    dateRange = dateRange,
                    enabled = enabled,
                )
            },
            onGuestSearchClick = {
                roomGuestHandler.navigate(
                    guests = guests,
                    enabled = enabled,
                )
            },
            modifier = Modifier
                .background(TravelTheme.colors.canvas)
                .testTag("roomDetailDateRoomGuestPanel"),
        )
    }
}
