/*
 * Renders one overseas hotel booking's ID-and-guest block inside an existing Column: a
 * secondary-colour heading row, then a single annotated text line, each separated by theme
 * spacing. The reservation ID is always shown, and the guest part is added only when the booking
 * has a guest name. Values in bold follow their plain labels, so the line reads as label, value,
 * separator, label, value.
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
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts
import app.reservation.data.OverseasHotelReservation
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

@Composable
fun ColumnScope.BookingListCardContent10(
  booking: OverseasHotelReservation,
) {
  run {
    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))

    Row(
      modifier =
        Modifier.padding(horizontal = TravelTheme.spacing.medium1),
    ) {
      TravelText(
        text = stringResource(R.string.reservation_label_booking_id_and_guest_name),
        color = TravelTheme.colors.onCanvasSecondary,
        style = TravelTheme.typography.labelMedium.copy(fontFamily = fonts),
      )
    }
    Spacer(
      modifier =
        Modifier.height(
          TravelTheme.spacing.medium1,
        ),
    )
    Text(
      modifier =
        Modifier
          .padding(horizontal = TravelTheme.spacing.medium1)
          .testTag(
            tag = "reservationOverseaHotelCardReservationIdAndGuestNameLabel",
          ),
      text =
        buildAnnotatedString {
          // The label text stays in the base style. Only the value appended in the bold span below
          // is emphasised, and it gets a leading space so it does not run into the label.
          append(stringResource(R.string.refine_allseats_reservation_id))
          withStyle(
            style =
              SpanStyle(fontWeight = FontWeight.Bold),
            block = {
              append(" " + booking.reservationId)
            },
          )
          val guestName = booking.guestName
          // With a null guest name, the separator and guest label are skipped entirely. For
          // example, reservation ID 123 with no guest yields just the ID label followed by a bold
          // " 123".
          if (guestName != null) {
            // The full-width bar with spaces on both sides is added only between the two
            // label/value pairs, so it never trails the line.
            append(" ｜ ")
            append(stringResource(R.string.refine_allseats_reservation_guest))
            withStyle(
              style =
                SpanStyle(fontWeight = FontWeight.Bold),
              block = {
                append(" " + guestName)
              },
            )
          }
        },
      style =
        TravelTheme.typography.labelMedium.copy(
          color = TravelTheme.colors.onCanvasSecondary,
          fontFamily = fonts,
        ),
    )
    // This gap matches the spacing above the text, so the block has equal space before and after
    // the line.
    Spacer(modifier = Modifier.height(TravelTheme.spacing.medium1))
  }
}
