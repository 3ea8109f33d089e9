/*
 * Builds the body of a reservation-list card for a domestic DP booking inside a Column, top to
 * bottom: a label, the provider name in the primary language, a secondary-language name plus
 * divider for JR service types only, an optional caution line, and one styled line that sums up
 * booking details, guests and rooms. Every row reads from the single reservation passed to the
 * constructor. Each row starts its modifier chain from the same empty base, so paddings and test
 * tags never carry over from one row to the next.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.unit.dp
import app.R
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import app.reservation.data.DomesticDpReservation
import app.reservation.data.ServiceType
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts

internal class BookingListCardContent(
    private val booking: DomesticDpReservation,
) {
    /**
     * Declared as a member extension, so a caller needs both a ColumnScope receiver and this
     * instance in scope, for example by calling it inside with(content) { ... } within a Column.
     */
    @Composable
    fun ColumnScope.invoke() {
        val modifier = Modifier

        val planHeader = booking
        val spacing = TravelTheme.spacing

        Spacer(Modifier.height(spacing.medium1))

        TravelText(
            modifier = modifier.padding(horizontal = spacing.medium1),
            text = stringResource(R.string.baggage_setting_optional_label),
            style = TravelTheme.typography.labelMedium,
            color = TravelTheme.colors.onCanvasSecondary,
        )

        VerticalSpacer(SizeValue(spacing.small1))

        // When the primary-language name is null, this row is skipped entirely and the small
        // spacer above sits directly over whatever comes next.
        planHeader.providerNameInPrimaryLang?.also {
            TravelText(
                modifier = modifier
                    .padding(horizontal = spacing.medium1)
                    .testTag("reservationDpCardProviderNameInPrimaryLangLabel"),
                text = it,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = TravelTheme.colors.onCanvasPrimary,
            )
        }
        // Only JR services show the provider name in the secondary language, followed by a divider.
        when (planHeader.serviceType) {
            // The when is used as an expression and lists every ServiceType without an else, so
            // adding a new enum value stops compilation here until it is assigned to one of the
            // two groups.
            ServiceType.JRDP,
            ServiceType.JR,
            -> {
                // A null secondary name becomes an empty string rather than null, so JR and JRDP
                // cards always get the text row, spacer and divider, even when that row is blank.
                planHeader.providerNameInSecondaryLang ?: ""
            }
            ServiceType.DOMESTIC,
            ServiceType.DAY_USE,
            ServiceType.DOMESTIC_DP,
            ServiceType.ANA,
            ServiceType.JAL,
            ServiceType.RENTAL_CAR,
            ServiceType.BUS,
            ServiceType.OVERSEAS_HOTEL,
            ServiceType.OVERSEAS_AIR,
            ServiceType.OVERSEAS_DP,
            ServiceType.UNKNOWN,
            -> null
        }?.also { providerName ->
            TravelText(
                modifier = modifier
                    .padding(horizontal = spacing.medium1)
                    .testTag("reservationDpCardProviderNameInSecondaryLangLabel"),
                text = providerName,
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
            )

            Spacer(modifier = modifier.height(spacing.medium1))

            HorizontalDivider(modifier = modifier.padding(horizontal = spacing.medium1, vertical = spacing.small3), thickness = 1.dp, color = TravelTheme.colors.outline)
        }
        // hasCaution is nullable, and a null value is treated the same as false, so the caution
        // text is hidden.
        if (planHeader.hasCaution == true) {
            TravelText(
                modifier = modifier
                    .padding(horizontal = spacing.medium1),
                text = stringResource(R.string.external_booking_caution_reservation_list),
                style = TravelTheme.typography.labelMedium.copy(fontFamily = fonts),
                color = TravelTheme.colors.onCanvasSecondary,
            )
        }

        Spacer(modifier = modifier.height(spacing.medium1))

        // Produces "<details label> <bookingDetails> <sep> <guests label> <adults>[ <children>][
        // <sep> <rooms label> <rooms>]", where sep is the escaped separator with a space either
        // side. Only the values are bold, not the labels. For example, 2 adults, 0 children and
        // null rooms gives only the details and guests segments.
        val builtString =
            buildAnnotatedString {
                append(stringResource(R.string.reservation_list_booking_details_label))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" ${planHeader.bookingDetails}")
                }
                append(" \uff5c ")
                append(stringResource(R.string.reservation_list_guests_label))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" ")
                    // The count picks the plural form and also fills the NumberOfAdults
                    // placeholder through the project's replace extension, so the resource text
                    // must contain that exact token.
                    append(
                        pluralStringResource(R.plurals.reservation_list_adults, planHeader.numberOfAdults)
                            .replace("NumberOfAdults" to planHeader.numberOfAdults),
                    )
                    // The children part is left out when the count is zero; it is only appended
                    // when the count is greater than zero.
                    if (planHeader.numberOfChildren > 0) {
                        append(" ")
                        append(
                            pluralStringResource(R.plurals.reservation_list_children, planHeader.numberOfChildren)
                                .replace("NumberOfChildren" to planHeader.numberOfChildren),
                        )
                    }
                }
                // The rooms segment, including its leading separator, appears only when the count
                // is non-null and above zero, so both null and 0 produce the same output.
                planHeader.numberOfRooms?.let { rooms ->
                    if (rooms > 0) {
                        append(" \uff5c ")
                        append(stringResource(R.string.reservation_list_rooms_label))
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(
                                pluralStringResource(R.plurals.reservation_list_rooms, rooms)
                                    .replace("NumberOfRooms" to rooms),
                            )
                        }
                    }
                }
            }
        // A plain material3 Text renders the AnnotatedString, so the bold spans from the builder
        // are kept. The base style supplies the secondary colour and the shared font family.
        Text(
            text = builtString,
            modifier =
                modifier
                    .padding(horizontal = spacing.medium1)
                    .testTag("reservationDpCardBookingDetailsLabel"),
            softWrap = true,
            style =
                TravelTheme.typography.labelMedium
                    .copy(
                        color = TravelTheme.colors.onCanvasSecondary,
                        fontFamily = fonts,
                    ),
        )

        Spacer(modifier = modifier.height(spacing.medium1))
    }
}
