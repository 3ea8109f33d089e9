package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.localTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Check-in and check-out of a stay, side by side: each label over its date and time, with a dash
 * between them. Written from its callers (the hotel detail, the cancel screen, the list cards),
 * which pass the date and time already formatted; a null part is left out.
 */
@Composable
fun HotelCardContent(
    checkInDate: String?,
    checkOutDate: String?,
    checkInTime: String?,
    checkOutTime: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StayEdge(stringResource(R.string.check_in), checkInDate, checkInTime, Modifier.weight(1f).testTag("rsvHotelCardCheckIn"))
        DashLabelContent()
        StayEdge(stringResource(R.string.check_out), checkOutDate, checkOutTime, Modifier.weight(1f).testTag("rsvHotelCardCheckOut"))
    }
}

/** The list card's form (ItinerariesCard): check-in and check-out as date-times, formatted here; a null one is left out. */
@Composable
fun HotelCardContent(checkIn: LocalDateTime?, checkOut: LocalDateTime?, modifier: Modifier = Modifier) =
    HotelCardContent(checkIn?.format(longDateWithDayOfWeek), checkOut?.format(longDateWithDayOfWeek),
        checkIn?.format(localTimeWithoutSeconds), checkOut?.format(localTimeWithoutSeconds), modifier)

@Composable
private fun StayEdge(label: String, date: String?, time: String?, modifier: Modifier) {
    Column(modifier) {
        TravelText(text = label, color = TravelTheme.colors.onCanvasSecondary, style = TravelTheme.typography.labelMedium)
        date?.let { TravelText(text = it, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)) }
        time?.let { TravelText(text = it, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall) }
    }
}
