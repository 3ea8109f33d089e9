/*
 * Two classes each keep every argument of a ticket card composable and replay the call when
 * invoked with a composer. TicketCardContentLambda covers FlightTicketCardContent, with airports,
 * flight name and icon url. TicketCardContentLambda2 covers JrdpCardContent, with a label, a
 * sub-label and the places of two tours. Each invoke is a single expression that returns whatever
 * the composable returns.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

// Restart lambda that recomposes FlightTicketCardContent with the captured arguments.
class TicketCardContentLambda(
    val label: String,
    val departureDateTime: LocalDateTime,
    val arrivalDateTime: LocalDateTime,
    val startAirport: String,
    val landedAirport: String,
    val departureTime: LocalTime,
    val departurePlace: String,
    val arrivalPlace: String,
    val flightName: String,
    val flightIconUrl: String,
    val modifier: Modifier,
    val dateFormatter: DateTimeFormatter,
    val timeFormatter: DateTimeFormatter,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The first flags word has its lowest bit set, and both words pass through updateChangedFlags,
     * while the defaults mask is forwarded unchanged. The flight card receives only a
     * departureTime and no arrivalTime.
     */
    override fun invoke(
        composer: Composer,
        i: Int
    ) = FlightTicketCardContent(
        label, departureDateTime, arrivalDateTime, startAirport, landedAirport, departureTime,
        departurePlace, arrivalPlace, flightName, flightIconUrl, modifier, dateFormatter,
        timeFormatter, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults
    )

}

// Restart lambda that recomposes JrdpCardContent with the captured arguments.
class TicketCardContentLambda2(
    val label: String,
    val subLabel: String,
    val departureDateTime: LocalDateTime,
    val arrivalDateTime: LocalDateTime,
    val tour1DeparturePlace: String,
    val tour1ArrivalPlace: String,
    val tour2DeparturePlace: String,
    val tour2ArrivalPlace: String,
    val departureTime: LocalTime,
    val arrivalTime: LocalTime,
    val modifier: Modifier,
    val dateFormatter: DateTimeFormatter,
    val timeFormatter: DateTimeFormatter,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Both times follow the four tour places, in the same order as the constructor, and label and
     * subLabel lead the argument list.
     */
    override fun invoke(
        composer: Composer,
        i: Int
    ) = JrdpCardContent(
        label, subLabel, departureDateTime, arrivalDateTime, tour1DeparturePlace, tour1ArrivalPlace,
        tour2DeparturePlace, tour2ArrivalPlace, departureTime, arrivalTime, modifier, dateFormatter,
        timeFormatter, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults
    )

}
