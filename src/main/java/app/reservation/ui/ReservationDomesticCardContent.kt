/*
 * Renders the body of a domestic reservation card straight into the caller's Column. It stacks a
 * label row and then one styled line that joins the reservation ID with the guest name when there
 * is one. Theme-sized spacers sit between these parts.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.reservation.data.DomesticReservation
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts

/**
 * The stay details of a domestic card, a ColumnScope composable that the card takes as its
 * content lambda (a composable function type cannot be a class's supertype).
 */
@Composable
fun ColumnScope.ReservationDomesticCardContent(booking: DomesticReservation) {
    // run only groups the local values; every call inside still emits into the receiving
    // ColumnScope, so the order of calls below is the top-to-bottom order on screen.
    run {
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))

        Row(
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium1)
        ) {
            TravelText(
                text = stringResource(id = R.string.reservation_item_reservation_no),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium.copy(fontFamily = fonts)
            )
        }

        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium1))

        // Titles stay in the plain style and the values are bold; with ID "A1" and guest "Sato"
        // this reads as the ID title, a bold " A1", a separator, the guest title and a bold "
        // Sato".
        val annotatedText = buildAnnotatedString {
            append(stringResource(id = R.string.reservation_item_reservation_id_title))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // The leading space goes inside the bold span, so no separate plain append is
                // needed between the title and the value.
                append(" " + booking.reservationId)
            }
            val guestName = booking.guestName
            // A null guest name drops the separator and the guest part, so the line ends right
            // after the bold ID.
            if (guestName != null) {
                append(" \uff5c ")
                append(stringResource(id = R.string.reservation_item_guest_title))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" $guestName")
                }
            }
        }

        // The test tag lets UI tests find this combined ID and guest line.
        Text(
            annotatedText,
            Modifier
                .padding(horizontal = TravelTheme.spacing.medium1)
                .testTag("reservationDomesticCardReservationIdAndGuestNameLabel"),
            style = TravelTheme.typography.labelMedium.copy(
                color = TravelTheme.colors.onCanvasSecondary,
                fontFamily = fonts
            )
        )

        Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
    }

}
