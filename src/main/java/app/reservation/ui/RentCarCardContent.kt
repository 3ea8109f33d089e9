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
import app.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.common.datetime.localTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Pick-up and return of a rental car, side by side as the stay card has them (written from its
 * caller, the rental-car summary): each label over its date, its time in [timeFormat] and its
 * office, with a dash between them.
 */
@Composable
fun RentCarCardContent(
    timeFormat: DateTimeFormatter,
    startDate: LocalDateTime,
    startLocation: String,
    endDate: LocalDateTime,
    endLocation: String,
    containerModifier: Modifier = Modifier,
) {
    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RentalEdge(stringResource(R.string.rsv_pickup_date_time), startDate, timeFormat, startLocation, Modifier.weight(1f).testTag("rsvCarCardPickup"))
        DashLabelContent()
        RentalEdge(stringResource(R.string.rsv_return_date_time), endDate, timeFormat, endLocation, Modifier.weight(1f).testTag("rsvCarCardReturn"))
    }
}

/** The list card's form (ItinerariesCard): pick-up and return as date-times; drawn only when both are known. */
@Composable
fun RentCarCardContent(start: LocalDateTime?, end: LocalDateTime?, pickupLocation: String, dropoffLocation: String) {
    if (start != null && end != null) RentCarCardContent(localTimeWithoutSeconds, start, pickupLocation, end, dropoffLocation)
}

@Composable
private fun RentalEdge(label: String, date: LocalDateTime, timeFormat: DateTimeFormatter, location: String, modifier: Modifier) {
    Column(modifier) {
        TravelText(text = label, color = TravelTheme.colors.onCanvasSecondary, style = TravelTheme.typography.labelMedium)
        TravelText(text = date.format(longDateWithDayOfWeek), color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold))
        TravelText(text = date.format(timeFormat), color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall)
        TravelText(text = location, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.labelMedium)
    }
}
