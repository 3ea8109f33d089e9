/*
 * Renders a search field for a stay's check-in and check-out dates and forwards taps to the
 * caller. CalendarInput passes the caller's dates and formatter to getCalendarFormat, which picks
 * the shown text, and hands that text with a fixed calendar icon to SearchInput. It holds no
 * state, so the caller must pass new dates to change the text. The previews cover the empty,
 * two-date, check-in-only and check-out-only cases.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Calendar
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun CalendarInput(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = R.string.calendar_input,
    checkIn: LocalDate? = null,
    checkOut: LocalDate? = null,
    formatter: DateTimeFormatter = longDateWithDayOfWeek,
    onClick: () -> Unit,
) {
    // titleRes reaches SearchInput only as placeholderResId, while labelResId stays
    // R.string.calendar_input whatever title is passed.
    SearchInput(
        placeholderResId = titleRes,
        text = getCalendarFormat(checkIn, checkOut, formatter),
        modifier = modifier,
        leadingIcon = Icons.Outlined.Calendar,
        labelResId = R.string.calendar_input,
        onClick = onClick,
    )
}

// Both dates give a range, a single date is shown on its own, none gives an empty string.
@Composable
fun getCalendarFormat(checkIn: LocalDate?, checkOut: LocalDate?, formatter: DateTimeFormatter): String {
    // Branch order matters: once the first two cases rule out both-set and both-null, the final
    // branch sees exactly one non-null date, so the elvis picks it and the !! cannot throw.
    return when {
        checkIn != null && checkOut != null -> {
            // Being @Composable lets this read a string resource; both dates go through the same
            // formatter and fill the resource's two arguments, check-in first.
            stringResource(R.string.check_in_check_out_value, checkIn.format(formatter), checkOut.format(formatter))
        }
        checkIn == null && checkOut == null -> {
            ""
        }
        else -> {
            (checkIn ?: checkOut)!!.format(formatter)
        }
    }
}

@Composable
fun CalendarInputEmptyPreview() {
    TravelTheme {
        CalendarInput(
            onClick = {},
        )
    }
}

@Composable
fun CalendarInputBothPreview() {
    // Passing the same date for both still takes the range branch, not the single-date one.
    TravelTheme {
        CalendarInput(
            checkIn = LocalDate.now(),
            checkOut = LocalDate.now(),
            onClick = {},
        )
    }
}

@Composable
fun CalendarInputOnlyInPreview() {
    TravelTheme {
        CalendarInput(
            checkIn = LocalDate.now(),
            onClick = {},
        )
    }
}

@Composable
fun CalendarInputOnlyOutPreview() {
    TravelTheme {
        CalendarInput(
            checkOut = LocalDate.now(),
            onClick = {},
        )
    }
}
