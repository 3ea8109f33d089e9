/*
 * Renders the booking summary of a bus reservation card inside an existing column as a small
 * spacer, one styled Text and a medium spacer. The Text is a single annotated string built from
 * localized labels and the reservation's fields. The ID and passenger counts are set in medium
 * weight. Each count segment appears only when its count is positive.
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.provider.smallSpacingFillModifier
import app.reservation.data.BusReservation
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts

// Booking ID and booking details (adults and children)
class BookingListCardDetails(private val booking: BusReservation) {

    /**
     * Takes the caller's ColumnScope, so it must be called from a column's content lambda. The
     * spacers and the Text become children of that column in source order.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            Spacer(modifier = Modifier.smallSpacingFillModifier())

            with(booking) {
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.reservation_booking_id))
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Medium
                            )
                        ) {
                            // The leading space sits inside the medium span, so the label keeps
                            // normal weight and the gap before the ID value takes the value's
                            // style.
                            append(" $reservationId")
                        }
                        // A spaced separator character splits the ID part from the issued label
                        // and the counts that follow it.
                        append(" \uff5c ")
                        append(stringResource(R.string.issued))

                        // A zero or negative count skips its whole segment, including the space
                        // before it. For example, noOfAdults 2 and noOfChildren 0 give only the
                        // adult segment after the issued label.
                        if (noOfAdults > 0) {
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    fontWeight = FontWeight.Medium
                                )
                            ) {
                                // pluralStringResource picks the plural form for the current
                                // locale from noOfAdults. The resulting text then goes through the
                                // project's replace extension, with the placeholder name paired
                                // with the count.
                                append(
                                    pluralStringResource(
                                        R.plurals.reservation_number_of_adults,
                                        noOfAdults
                                    ).replace("NumberOfAdults" to noOfAdults)
                                )
                            }
                        }

                        // This follows the adult segment's pattern and comes after it, so when
                        // both counts are positive the adult text always precedes the child text.
                        if (noOfChildren > 0) {
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    fontWeight = FontWeight.Medium
                                )
                            ) {
                                append(
                                    pluralStringResource(
                                        R.plurals.reservation_number_of_children,
                                        noOfChildren
                                    ).replace("NumberOfChildren" to noOfChildren)
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(
                            horizontal = TravelTheme.spacing.medium1
                        )
                        .testTag("reservationBusCardBookingDetailsLabel"),
                    style = TravelTheme.typography.labelMedium.copy(
                        color = TravelTheme.colors.onCanvasSecondary,
                        fontFamily = fonts
                    )
                )
                // The space below the Text uses the same medium1 size as the Text's horizontal
                // padding.
                Spacer(Modifier.height(TravelTheme.spacing.medium1))
            }
        }
    }
}
