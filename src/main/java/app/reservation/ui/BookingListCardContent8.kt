/*
 * Renders the body of an overseas package reservation card inside a Column: a divider, a fixed
 * label, optional provider names, and one annotated summary line. The summary joins the
 * reservation number, a stay label and guest and room counts, bolding the values and adding each
 * count only when positive. It reads only fields of the OverseasDpReservation passed in and holds
 * no state of its own.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import jp.co.valvilio.travel.andro.R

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
import app.reservation.data.OverseasDpReservation
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts

/**
 * Declared on ColumnScope, so it can only be called inside a Column, which stacks these children
 * vertically.
 */
@Composable
internal fun ColumnScope.BookingListCardContent8(bookingListItem: OverseasDpReservation) {
    HorizontalDivider(
        modifier =
            Modifier.padding(
                start = TravelTheme.spacing.medium1,
                end = TravelTheme.spacing.medium1,
                bottom = TravelTheme.spacing.medium1
            ),
        thickness = 1.dp,
        color = TravelTheme.colors.outline
    )

    TravelText(
        text = stringResource(R.string.reservation2_overseadp),
        modifier =
            Modifier.padding(
                horizontal = TravelTheme.spacing.medium1
            ),
        color = TravelTheme.colors.onCanvasSecondary,
        style = TravelTheme.typography.labelMedium
    )
    VerticalSpacer(SizeValue(TravelTheme.spacing.small1))

    // Each provider name line is left out when its field is null, with no placeholder or spacing
    // in its place; the primary name is bold body text, the secondary smaller.
    bookingListItem.providerNameInPrimaryLang?.let { providerNameInPrimaryLang ->
        TravelText(
            text = providerNameInPrimaryLang,
            modifier =
                Modifier.padding(horizontal = TravelTheme.spacing.medium1)
                    .testTag("reservationOverseaDpCardProviderNameInPrimaryLangLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }
    bookingListItem.providerNameInSecondaryLang?.let { providerNameInSecondaryLang ->
        TravelText(
            text = providerNameInSecondaryLang,
            modifier =
                Modifier.padding(horizontal = TravelTheme.spacing.medium1)
                    .testTag("reservationOverseaDpCardProviderNameInSecondaryLangLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall
        )
    }

    Spacer(Modifier.height(TravelTheme.spacing.medium1))

    Text(
        text =
            buildAnnotatedString {
                // buildAnnotatedString is inline, so stringResource can be called inside its
                // builder during composition.
                val replaceOrderReferenceText =
                    stringResource(R.string.reservation2_reservation_no)
                append(replaceOrderReferenceText)
                // Only the reservation id is bold; the leading space sits inside the span, so the
                // label before it stays plain.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" ${bookingListItem.reservationId}")
                }
                // The same separator string is reused before the room segment.
                val separator = " ｜ "
                append(separator)

                val checkinDate =
                    stringResource(R.string.reservation2_stay_on)
                append(checkinDate)

                // A count of zero or less adds nothing, not even the space. Example: 2 adults, 0
                // children and 1 room give label, bold id, separator, stay label, space, bold
                // adults text, separator, room label, space, bold rooms text.
                val adults = bookingListItem.noOfAdults
                if (adults > 0) {
                    append(" ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The plural form is chosen by the adult count, and the count is then
                        // passed to the project's replace extension under the NumberOfAdults key.
                        append(pluralStringResource(2131755037, adults).replace("NumberOfAdults" to adults))
                    }
                }

                val children = bookingListItem.noOfChildren
                if (children > 0) {
                    append(" ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(pluralStringResource(2131755038, children).replace("NumberOfChildren" to children))
                    }
                }

                // noOfRooms is nullable; a null or non-positive value drops the whole room
                // segment, including its leading separator.
                val rooms = bookingListItem.noOfRooms?.toInt()
                if (rooms != null && rooms > 0) {
                    append(separator)
                    val replaceRoomReferenceText =
                        stringResource(R.string.reservation2_room)
                    append(replaceRoomReferenceText)
                    append(" ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(pluralStringResource(2131755039, rooms).replace("NumberOfRooms" to rooms))
                    }
                }
            },
        modifier =
            Modifier
                .padding(horizontal = TravelTheme.spacing.medium1)
                .testTag("reservationOverseaDpCardBookingDetailsLabel"),
        style =
            TravelTheme.typography.labelMedium.copy(
                color = TravelTheme.colors.onCanvasSecondary,
                fontFamily = fonts
            )
    )
    // Matches the spacer above the summary line, so the text has the same space below it.
    Spacer(Modifier.height(TravelTheme.spacing.medium1))
}
