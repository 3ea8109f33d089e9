/*
 * Renders one line of booking details for an overseas air reservation inside a column, with a
 * spacer of the same medium spacing above and below it. The line is an annotated string made of
 * the reservation code, the one-way label, passenger counts and seat classes. Each value is bold
 * and each label is regular weight. Segments are separated by a full-width bar. The count and
 * seat-class segments are appended only when they have something to show.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts
import app.reservation.data.OverSeaAirItinerary
import app.reservation.data.OverseasAirReservation

@Composable
fun ColumnScope.AirBookingDetails(
    summary: OverseasAirReservation,
) {
    // The block groups the top spacer, the label and the bottom spacer, and its result is not
    // used.
    run {
        Spacer(Modifier.height(TravelTheme.spacing.medium1))
        Text(
            text =
                buildAnnotatedString {
                    append(stringResource(R.string.str_reservation_aircard_booking_details_reservation_code))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The leading space keeps the bold code apart from its label.
                        append(" ${summary.reservationId}")
                    }
                    append(" ｜ ")
                    append(stringResource(R.string.str_reservation_oneway))
                    // The adult segment is skipped when the count is zero or less, so with 2
                    // adults and 0 children only the adult segment follows the one-way label.
                    if (summary.noOfAdults > 0) {
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            // pluralStringResource picks the plural form from the count, and the
                            // result is then passed to replace together with the "NumberOfAdults"
                            // token paired with that same count.
                            append(
                                pluralStringResource(
                                    id = R.plurals.str_reservation_aircard_booking_details_no_of_adults,
                                    count = summary.noOfAdults,
                                ).replace("NumberOfAdults" to summary.noOfAdults),
                            )
                        }
                    }
                    // Children follow the same rule as adults and are always appended after them.
                    if (summary.noOfChildren > 0) {
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(
                                pluralStringResource(
                                    id = R.plurals.str_reservation_aircard_booking_details_no_of_children,
                                    count = summary.noOfChildren,
                                ).replace("NumberOfChildren" to summary.noOfChildren),
                            )
                        }
                    }
                    // Distinct seat classes of the overseas air itineraries, shown only when there is at least one
                    summary.itineraries
                        .mapNotNull { (it as? OverSeaAirItinerary)?.classOfService }
                        .let {
                            // Itineraries that are not OverSeaAirItinerary, or whose class is
                            // null, add nothing, so the list can be empty even when itineraries
                            // exist.
                            if (it.isNotEmpty()) {
                                // Classes Y, Y and C become "Y／C", with duplicates removed and the
                                // order of first appearance kept.
                                it.distinct().joinToString("／")
                            } else {
                                // Null makes the following ?.let skip the whole seat-class
                                // segment, including its separator bar.
                                null
                            }
                        }
                        ?.let { classOfService ->
                            append(" ｜ ")
                            append(stringResource(R.string.str_common_seat_class))
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(classOfService)
                            }
                        }
                },
            modifier =
                Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .testTag("reservationOverseaAirCardBookingDetailsLabel"),
            style = TravelTheme.typography.labelMedium.copy(TravelTheme.colors.onCanvasSecondary, fontFamily = fonts),
        )
        // The trailing spacer matches the top one, so the label sits evenly between them.
        Spacer(
            modifier =
                Modifier
                    .height(TravelTheme.spacing.medium1),
        )
    }
}
