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
import java.time.LocalDateTime
import java.time.LocalTime
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.localTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/*
 * Declared nowhere in the tree; written from the list card (ItinerariesCard), in the form of the
 * stay card (HotelCardContent) and the rental-car card (RentCarCardContent): the day-use and bus
 * itineraries of a list card.
 */

/** A day use: its day with check-in and check-out times, as the stay card shows them. */
@Composable
fun DayUseCardContentInfo(date: String?, checkInTime: String?, checkOutTime: String?) =
    HotelCardContent(date, date, checkInTime, checkOutTime)

/** A day use from its check-in date-time and check-out time (a missing date-time is left out). */
@Composable
fun DayUseCardContentInfo(start: LocalDateTime?, checkOutTime: LocalTime) =
    DayUseCardContentInfo(start?.format(longDateWithDayOfWeek), start?.format(localTimeWithoutSeconds), checkOutTime.format(localTimeWithoutSeconds))

/** A bus ride: boarding date, time and place beside getting-off date, time and place. */
@Composable
fun BusCardContent(date: String?, departureTime: String?, dropOffDate: String?, arrivalTime: String?, departureLocation: String, arrivalLocation: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BusEdge(stringResource(R.string.departurePlaceLabel), date, departureTime, departureLocation, Modifier.weight(1f).testTag("rsvBusCardDeparture"))
        DashLabelContent()
        BusEdge(stringResource(R.string.arrivalPlaceLabel), dropOffDate, arrivalTime, arrivalLocation, Modifier.weight(1f).testTag("rsvBusCardArrival"))
    }
}

/** A bus ride from its boarding and getting-off date-times (a missing one is left out). */
@Composable
fun BusCardContent(start: LocalDateTime?, end: LocalDateTime?, departureLocation: String, arrivalLocation: String) =
    BusCardContent(start?.format(longDateWithDayOfWeek), start?.format(localTimeWithoutSeconds), end?.format(longDateWithDayOfWeek),
        end?.format(localTimeWithoutSeconds), departureLocation, arrivalLocation)

@Composable
private fun BusEdge(label: String, date: String?, time: String?, location: String, modifier: Modifier) {
    Column(modifier) {
        TravelText(text = label, color = TravelTheme.colors.onCanvasSecondary, style = TravelTheme.typography.labelMedium)
        date?.let { TravelText(text = it, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)) }
        time?.let { TravelText(text = it, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall) }
        TravelText(text = location, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.labelMedium)
    }
}
