/*
 * Draws the rental car booking line inside a column: a gap, one styled text line, then a matching
 * gap. The text joins a label with the bold reservation id, a full-width vertical bar separator,
 * then a second label with the bold car class, body type and enterprise class, skipping any of
 * these that are null.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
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
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts
import app.reservation.data.RentalCarReservation

@Composable
fun ColumnScope.BookingCarCardContent(carReservation: RentalCarReservation) {
    Spacer(modifier = Modifier.height(TravelTheme.spacing.medium1))

    Text(
        text = buildAnnotatedString {
            // Both labels are looked up by raw resource id; the id that follows gets a leading
            // space so it does not run into the label.
            append(stringResource(2131887513))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(" " + carReservation.reservationId)
            }
            append(" \uff5c ")
            append(stringResource(2131887511))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // Each part is optional. With carClass "A", body type "Sedan" and enterprise class
                // "X" the bold run reads " A Sedan/X"; with only the enterprise class set it reads
                // "/X" with no space before it.
                carReservation.carClass?.let { append(" $it") }
                carReservation.carBodyType?.let { append(" $it") }
                carReservation.carEnterpriseClass?.let { append("/$it") }
            }
        },
        modifier = Modifier
            .padding(horizontal = TravelTheme.spacing.medium1)
            .testTag("reservationCarCardReservationIdAndCarTypeLabel"),
        style = TravelTheme.typography.labelMedium.copy(
            color = TravelTheme.colors.onCanvasSecondary,
            fontFamily = fonts,
        ),
    )

    Spacer(modifier = Modifier.height(TravelTheme.spacing.medium1))
}
