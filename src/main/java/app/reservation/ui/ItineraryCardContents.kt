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
import app.reservation.data.ReservationSummary
import app.reservation.data.StayItinerary
import kotlinx.collections.immutable.ImmutableList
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

/** A package tour's outward and return legs: each from its start date-time and place to its end time and place. */
@Composable
fun DomesticDpCardContent(outStart: LocalDateTime?, returnStart: LocalDateTime?, outDeparture: String, outArrival: String,
    returnDeparture: String, returnArrival: String, outEndTime: LocalTime, returnEndTime: LocalTime) =
    Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)) {
        TransportLeg(null, outStart, outDeparture, outEndTime, outArrival)
        TransportLeg(null, returnStart, returnDeparture, returnEndTime, returnArrival)
    }

/** A JR package's outward and return trains: each with its train name, departure and arrival. */
@Composable
fun JrdpCardContent(outTrain: String, returnTrain: String, outStart: LocalDateTime?, returnStart: LocalDateTime?, outDeparture: String,
    outArrival: String, returnDeparture: String, returnArrival: String, outArrivalTime: LocalTime, returnArrivalTime: LocalTime) =
    Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)) {
        TransportLeg(outTrain, outStart, outDeparture, outArrivalTime, outArrival)
        TransportLeg(returnTrain, returnStart, returnDeparture, returnArrivalTime, returnArrival)
    }

/** An overseas package tour's segments: each flight as a leg, each stay as its check-in and check-out. */
@Composable
fun OverSeaDpCardContent(segments: ImmutableList<Any?>) = OverSeaAirCardContent(segments)

/** An overseas flight booking's segments (flight name, departure place and time, arrival time and place); stays as check-in and check-out. */
@Composable
fun OverSeaAirCardContent(segments: ImmutableList<Any?>) =
    Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)) {
        segments.forEach { segment ->
            when (segment) {
                is ReservationSummary -> TransportLeg(segment.hotelName, LocalDateTime.of(segment.startDate, segment.startTime),
                    segment.roomName, segment.endTime, segment.status)
                is StayItinerary -> HotelCardContent(segment.checkInDate.format(longDateWithDayOfWeek), segment.checkOutDate.format(longDateWithDayOfWeek), null, null)
                else -> Unit
            }
        }
    }

@Composable
private fun TransportLeg(title: String?, start: LocalDateTime?, departure: String, arrivalTime: LocalTime, arrival: String) =
    Column {
        title?.let { TravelText(text = it, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)) }
        BusCardContent(start?.format(longDateWithDayOfWeek), start?.format(localTimeWithoutSeconds), null,
            arrivalTime.format(localTimeWithoutSeconds), departure, arrival)
    }
