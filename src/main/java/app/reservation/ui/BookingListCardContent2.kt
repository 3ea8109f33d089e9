/*
 * Renders one label row for a day-use reservation card inside a column, with the reservation ID
 * and the guest name each set in medium weight after a localized label, on one text line. Equal
 * theme spacers above and below separate the row from its neighbours, and the same spacing pads it
 * on both sides. Because invoke is an extension on ColumnScope, it can only be called from inside
 * a Column's content lambda.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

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
import app.reservation.data.DayUseReservation
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts

class BookingListCardContent2(val booking: DayUseReservation) {

    @Composable
    operator fun ColumnScope.invoke() {
        val theme = TravelTheme
        Spacer(modifier = Modifier.height(theme.spacing.medium1))
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.reservation_day_use_card_reservation_id_and_guest_name_label_prefix))

                // Only the appended value is medium weight. The leading space in the string keeps
                // it apart from the plain-weight prefix, so reservationId 123 reads as the prefix
                // followed by " 123".
                withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                    append(" ${booking.reservationId}")
                }

                // The spaced full-width bar stays plain weight and divides the ID half of the line
                // from the guest-name half.
                append(" ｜ ")

                append(stringResource(R.string.reservation_day_use_card_reservation_id_and_guest_name_label_suffix))

                withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                    append(" ${booking.guestName}")
                }
            },
            modifier = Modifier
                .padding(horizontal = theme.spacing.medium1)
                .testTag("reservationDayUseCardReservationIdAndGuestNameLabel"),
            style = theme.typography.labelMedium.copy(
                color = theme.colors.onCanvasSecondary,
                fontFamily = fonts
            )
        )
        Spacer(modifier = Modifier.height(theme.spacing.medium1))
    }
}
