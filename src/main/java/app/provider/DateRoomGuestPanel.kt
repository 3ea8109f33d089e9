/*
 * Shows a horizontal panel with a check-in/check-out date input and a compact rooms-and-guests
 * summary input. Both inputs are clipped to the medium radius, filled with the background colour
 * and tagged for UI tests. The panel keeps no state: it only shows the counts and dates it is
 * given, and passes taps back through the two callbacks.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDate
import java.util.Locale
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.noYearDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.component.search.CalendarInput
import jp.co.valvilio.travel.andro.design.foundation.component.search.MinimizedRoomGuestInput
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.Unit

@Composable
fun DateRoomGuestPanel(
    numRoom: Int,
    numAdult: Int,
    numChild: Int,
    checkIn: LocalDate?,
    checkOut: LocalDate?,
    onCalendarClick: () -> Unit,
    onRoomsGuestsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(TravelTheme.spacing.medium2).fillMaxWidth(),
    ) {
        CalendarInput(
            modifier =
                Modifier
                    .clip(TravelTheme.radius.medium)
                    .weight(1f)
                    .background(TravelTheme.colors.background)
                    .testTag("roomDetailDateRoomGuestPanelCalendarInput"),
            titleRes = R.string.search_calendar_minimized_clear_checkin_dated,
            checkIn = checkIn,
            checkOut = checkOut,
            formatter = noYearDateWithDayOfWeek(Locale.getDefault()),
            onClick = onCalendarClick,
        )

        // Keeps a small fixed gap between the two inputs.
        Spacer(
            modifier = Modifier.width(TravelTheme.spacing.small1),
        )

        MinimizedRoomGuestInput(
            modifier =
                Modifier
                    .clip(TravelTheme.radius.medium)
                    .background(TravelTheme.colors.background)
                    .testTag("roomDetailDateRoomGuestPanelMinimizedRoomGuestInput"),
            countRoom = numRoom,
            countAdult = numAdult,
            countChild = numChild,
            onClick = onRoomsGuestsClick,
            enabled = checkIn == null,
        )
    }
}

/**
 * Uses null dates, so the rooms-and-guests input is shown enabled.
 */
@Preview
@Composable
fun PreviewDateRoomGuestInput() {
    TravelTheme {
        DateRoomGuestPanel(
            numRoom = 2,
            numAdult = 3,
            numChild = 1,
            checkIn = null,
            checkOut = null,
            onCalendarClick = {},
            onRoomsGuestsClick = {},
        )
    }
}
