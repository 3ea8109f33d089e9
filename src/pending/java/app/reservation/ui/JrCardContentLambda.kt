/*
 * Two classes each keep every argument of a card composable and call that composable again with
 * the same values when invoked with a composer. JrCardContentLambda replays JRCardContent with
 * station names and one pair of places. JrCardContentLambda2 replays DomesticDpCardContent with
 * the departure and arrival places of two tours. Neither holds any state beyond its constructor
 * values.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

// Restart lambda that recomposes JRCardContent with the captured arguments.
class JrCardContentLambda(
    val departureDateTime: LocalDateTime,
    val arrivalDateTime: LocalDateTime,
    val departureTime: LocalTime,
    val arrivalTime: LocalTime,
    val departureStation: String,
    val arrivalStation: String,
    val tour1DeparturePlace: String,
    val arrivalPlace: String,
    val modifier: Modifier,
    val dateFormatter: DateTimeFormatter,
    val timeFormatter: DateTimeFormatter,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The first flags word gets its lowest bit set before both words pass through
        // updateChangedFlags. The defaults mask is forwarded unchanged, so the same parameters use
        // their defaults as in the call that built this object.
        JRCardContent(
            departureDateTime, arrivalDateTime, departureTime, arrivalTime,
            departureStation, arrivalStation, tour1DeparturePlace, arrivalPlace, modifier,
            dateFormatter, timeFormatter, composer, updateChangedFlags(changed or 1),
            updateChangedFlags(changed1), defaults)
    }

}

// Restart lambda that recomposes DomesticDpCardContent with the captured arguments.
class JrCardContentLambda2(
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
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The four tour places go before departureTime and arrivalTime, in constructor order. In
        // JrCardContentLambda the times come before the stations and places.
        DomesticDpCardContent( departureDateTime, arrivalDateTime,
            tour1DeparturePlace, tour1ArrivalPlace, tour2DeparturePlace, tour2ArrivalPlace,
            departureTime, arrivalTime, modifier, dateFormatter, timeFormatter, composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }

}
