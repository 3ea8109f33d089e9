/*
 * Builds the search header pieces from plain values and callbacks. dateRangeText turns an optional
 * check-in and check-out into one line of text. SearchDateRoomGuestComponent pairs that text with
 * the rooms/guests counts, and ResearchShortComponent pairs a search text with the same date text
 * in one tappable bar. SearchComponent stacks the two, showing the bar only when the keyword is
 * enabled and passing dates through only when hasDates is true. No state is held; every tap goes
 * straight to the caller's lambda.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Calendar
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/*
 * Written from its callers (TravelHeader's search headers): the file that held these two
 * composables is not in the tree. Only the parameters the callers pass are declared.
 */

private fun dateRangeText(checkIn: LocalDate?, checkOut: LocalDate?): String = when {
    // Both dates are joined with a spaced dash. With only one date, that date alone is shown with
    // no dash, and with neither date the result is the empty string. For example, check-in set and
    // check-out null gives just the formatted check-in.
    checkIn != null && checkOut != null ->
        "${checkIn.format(longDateWithDayOfWeek)} - ${checkOut.format(longDateWithDayOfWeek)}"
    else -> (checkIn ?: checkOut)?.format(longDateWithDayOfWeek) ?: ""
}

/** Date range (opens the calendar) beside the minimized rooms/guests counts. */
@Composable
fun SearchDateRoomGuestComponent(
    rooms: Int,
    adults: Int,
    children: Int,
    calendarCheckInDate: LocalDate?,
    calendarCheckOutDate: LocalDate?,
    onCalendarClick: () -> Unit,
    onRoomsGuestsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
    ) {
        // The weight gives the date field all the width the rooms/guests input leaves. Clip comes
        // before border and clickable so the ripple stays inside the rounded shape, and padding
        // comes last so the padded area is part of the tap target.
        TravelText(
            text = dateRangeText(calendarCheckInDate, calendarCheckOutDate),
            modifier = Modifier
                .weight(1f)
                .clip(TravelTheme.radius.medium)
                .border(1.dp, TravelTheme.colors.outline, TravelTheme.radius.medium)
                .clickable(onClick = onCalendarClick)
                .padding(TravelTheme.spacing.small3),
            color = TravelTheme.colors.onCanvasPrimary,
            icon = IconResource.ImageVector(Icons.Outlined.Calendar),
            maxLines = 1,
        )
        // Unweighted, so it is measured at its own width before the date field takes the rest of
        // the row.
        MinimizedRoomGuestInput(
            countRoom = rooms,
            countAdult = adults,
            countChild = children,
            onClick = onRoomsGuestsClick,
        )
    }
}

/** The short re-search bar: the search text and the dates, opening the search on click. */
@Composable
fun ResearchShortComponent(
    onClick: () -> Unit,
    optionText: String,
    checkInDate: LocalDate?,
    checkOutDate: LocalDate?,
    modifier: Modifier = Modifier,
) {
    // Unlike the date field, the whole row is one tap target, with the same order of clip, border,
    // click and padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(TravelTheme.radius.medium)
            .border(1.dp, TravelTheme.colors.outline, TravelTheme.radius.medium)
            .clickable(onClick = onClick)
            .padding(TravelTheme.spacing.small3),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
    ) {
        TravelText(
            text = optionText,
            modifier = Modifier.weight(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            icon = IconResource.ImageVector(Icons.Outlined.Search),
            maxLines = 1,
        )
        // The date text has no weight, so it keeps its full width and a long date range narrows
        // the one-line search text instead.
        TravelText(
            text = dateRangeText(checkInDate, checkOutDate),
            color = TravelTheme.colors.onCanvasSecondary,
            maxLines = 1,
        )
    }
}

/**
 * The search panel (written from its callers, the bookmark search card): the keyword field (only
 * when [isKeywordEnabled]; [placeholder] when empty, [onClick] opens the keyword search), then the
 * dates (chosen when [hasDates]) and the rooms/guests counts.
 */
@Composable
fun SearchComponent(
    hasDates: Boolean,
    onDateClick: () -> Unit,
    onRoomGuestClick: () -> Unit,
    onClick: () -> Unit,
    placeholder: String,
    checkIn: LocalDate?,
    checkOut: LocalDate?,
    rooms: Int,
    adults: Int,
    kids: Int,
    isKeywordEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
        if (isKeywordEnabled) {
            // Null dates make the bar's date text empty, so only the placeholder and the search
            // icon show; a tap on the bar goes to onClick.
            ResearchShortComponent(onClick = onClick, optionText = placeholder, checkInDate = null, checkOutDate = null)
        }
        // When hasDates is false both dates become null, so the date field is blank even if
        // checkIn and checkOut are set. With hasDates true and only checkIn set, it shows that
        // single date.
        SearchDateRoomGuestComponent(
            rooms = rooms,
            adults = adults,
            children = kids,
            calendarCheckInDate = if (hasDates) checkIn else null,
            calendarCheckOutDate = if (hasDates) checkOut else null,
            onCalendarClick = onDateClick,
            onRoomsGuestsClick = onRoomGuestClick,
        )
    }
}
