/*
 * Draws two cards of the bus detail. BusCardContent stacks a departure line and an arrival line.
 * BusCardLine builds each one as a fixed-width label beside the bold date-time and, when present,
 * the place. BusFareSummaryContent reads the total, the points used and the balance due from the
 * booking and hands each present amount to FareRow. FareRow puts the label on the left and the yen
 * amount on the right.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.reservation.data.Booking
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.withYearDateAndTime
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The bus detail's itinerary card (written from its caller in ReservationSummary): the departure and the arrival
 * line, each its label, date and time ("-" when missing) and place.
 */
@Composable
internal fun BusCardContent(
    departureDate: LocalDateTime?,
    arrivalDate: LocalDateTime?,
    departurePlace: String?,
    arrivalPlace: String?,
    modifier: Modifier = Modifier,
    departureLabel: String,
    arrivalLabel: String,
) {
    // The caller's modifier is chained after fillMaxWidth, so it can add to the card, but the
    // column starts full width.
    Column(modifier = Modifier.fillMaxWidth().then(modifier), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
        BusCardLine(departureLabel, departureDate, departurePlace, "rsvBusCardDepartureLabel")
        BusCardLine(arrivalLabel, arrivalDate, arrivalPlace, "rsvBusCardArrivalLabel")
    }
}

@Composable
private fun BusCardLine(label: String, date: LocalDateTime?, place: String?, tag: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The 72 dp label column keeps the date and place of both lines starting at the same
        // position.
        TravelText(label, Modifier.width(72.dp), TravelTheme.colors.onCanvasSecondary, TravelTheme.typography.bodySmall)
        Column(modifier = Modifier.weight(1f)) {
            // A missing date-time shows "-" instead of dropping the line, so both lines keep their
            // label; the tag sits on this text.
            TravelText(
                date?.format(withYearDateAndTime) ?: "-",
                Modifier.fillMaxWidth().testTag(tag),
                TravelTheme.colors.onCanvasPrimary,
                TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            )
            // A null or empty place leaves only the date under the label.
            if (!place.isNullOrEmpty()) {
                TravelText(place, Modifier.fillMaxWidth(), TravelTheme.colors.onCanvasPrimary, TravelTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * The bus detail's fare card (written from its caller in PaymentDetail): the booking's total, the points used and the
 * balance due, each row shown only when the booking has the amount.
 */
@Composable
internal fun BusFareSummaryContent(detail: Booking) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
        // Each row appears only for a non-null amount, so a zero amount still shows while a
        // missing one leaves no row.
        detail.totalPrice?.let { FareRow(stringResource(R.string.room_common_total_price), it, "rsvBusTotalPriceLabel") }
        detail.pointUsing?.let { FareRow(stringResource(R.string.used_point), it, "rsvBusUsedPointLabel") }
        detail.balanceDue?.let { FareRow(stringResource(R.string.balanceDueLabel), it, "rsvBusBalanceDueLabel") }
    }
}

@Composable
private fun FareRow(label: String, amount: Money, tag: String) {
    // The weighted label takes the remaining width and pushes the amount to the row's end; the tag
    // marks the amount text.
    Row(modifier = Modifier.fillMaxWidth()) {
        TravelText(label, Modifier.weight(1f), TravelTheme.colors.onCanvasPrimary, TravelTheme.typography.bodySmall)
        TravelText(amount.format(YenSymbolAtEnd), Modifier.testTag(tag), TravelTheme.colors.onCanvasPrimary, TravelTheme.typography.bodySmall)
    }
}
