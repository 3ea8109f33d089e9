/*
 * Renders the body of a reservation card for one JrdpReservation as a run of composables placed
 * into the caller's Column. The run is a divider framed by spacers, a label, the provider name, an
 * optional canceled label, and then one annotated line that sums up condition, guests and rooms.
 * Content is an extension on ColumnScope, so it can only be called inside a Column with this
 * instance in scope. Its children are emitted in the order written.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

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
import app.provider.PathShapes
import app.reservation.data.JrdpReservation
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts

/**
 * Holds only the reservation. Every text value is read from it while Content composes.
 */
class BookingListCardContent5(private val bookingCard: JrdpReservation) {
    @Composable
    fun ColumnScope.Content() {
        // The same spacer helper is called on both sides of the divider, so the gaps above and
        // below it match.
        Spacer(
            PathShapes.mediumSpacingFillModifier(TravelTheme, Modifier),
        )

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium1, vertical = TravelTheme.spacing.small3),
            thickness = 1.dp,
            color = TravelTheme.colors.outline,
        )

        Spacer(
            PathShapes.mediumSpacingFillModifier(TravelTheme, Modifier),
        )

        TravelText(
            text = stringResource(R.string.reservation_card_yado_label),
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium1),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium,
        )

        VerticalSpacer(
            SizeValue(TravelTheme.spacing.small1),
        )

        // The provider name is drawn only when it is non-null. A null name adds neither text nor
        // space, so the canceled label or the spacer below follows the small spacer directly.
        bookingCard.providerNameInPrimaryLang?.let { hotelName ->
            TravelText(
                text = hotelName,
                modifier = Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .testTag("reservationJrdpCardProviderNameInPrimaryLangLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                ),
            )
        }

        // Null and false both render nothing here. Only an explicit true shows the canceled label.
        bookingCard.isCanceled?.let { isCanceled ->
            if (isCanceled) {
                TravelText(
                    text = stringResource(R.string.reservation_card_cancel_label),
                    modifier = Modifier
                        .padding(horizontal = TravelTheme.spacing.medium1),
                    color = TravelTheme.colors.onCanvasSecondary,
                    style = TravelTheme.typography.labelMedium.copy(
                        fontFamily = fonts,
                    ),
                )
            }
        }

        Spacer(
            Modifier.height(TravelTheme.spacing.medium1),
        )

        // The summary is built as a single annotated string so that the values can be set in
        // medium weight while the labels keep the labelMedium style given below.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.reservation_card_condition_label))
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Medium,
                    ),
                ) {
                    // The separating space is appended inside the medium-weight span together with
                    // the condition value.
                    append(" " + bookingCard.bookingCondition)
                }
                // Separator between the condition and plan sections: an escaped character with a
                // space on each side.
                append(" \uff5c ")
                append(stringResource(R.string.reservation_card_plan))
                // A guest count of zero or less is left out together with its leading space. For
                // adultCount 2 and childCount 0, the line shows the plan label followed by only
                // the adult phrase.
                if (bookingCard.adultCount > 0) {
                    append(" ")
                    withStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Medium,
                        ),
                    ) {
                        // The plural form is chosen by adultCount, and the result goes through
                        // replace with the "NumberOfAdults" name and that same count.
                        append(
                            pluralStringResource(R.plurals.reservation_card_adult, bookingCard.adultCount)
                                .replace("NumberOfAdults" to bookingCard.adultCount),
                        )
                    }
                }
                // The children phrase follows the same rule as adults, so it appears only when
                // childCount is above zero. It can therefore stand alone after the plan label when
                // there are no adults.
                if (bookingCard.childCount > 0) {
                    append(" ")
                    withStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Medium,
                        ),
                    ) {
                        append(
                            pluralStringResource(R.plurals.reservation_card_children, bookingCard.childCount)
                                .replace("NumberOfChildren" to bookingCard.childCount),
                        )
                    }
                }
                // The whole room section, including its own separator, needs roomCount to be
                // non-null and its Int value to be above zero. A null or 0 ends the line after the
                // guest counts, while 1 appends the separator, the room label and the room phrase
                // chosen for 1.
                bookingCard.roomCount?.let { rooms ->
                    if (rooms.toInt() > 0) {
                        append(" \uff5c ")
                        append(stringResource(R.string.reservation_card_room))
                        append(" ")
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Medium,
                            ),
                        ) {
                            // The room count is converted with toInt() both to pick the plural
                            // form and for the value passed to replace.
                            append(
                                pluralStringResource(R.plurals.reservation_card_room_count, rooms.toInt())
                                    .replace("NumberOfRooms" to rooms.toInt()),
                            )
                        }
                    }
                }
            },
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium1)
                .testTag("reservationJrdpCardBookingDetailsLabel"),
            style = TravelTheme.typography.labelMedium.copy(
                color = TravelTheme.colors.onCanvasSecondary,
                fontFamily = fonts,
            ),
        )

        // This closing spacer uses the same medium1 height as the one above the summary, so the
        // line has equal space on both sides.
        Spacer(
            Modifier.height(TravelTheme.spacing.medium1),
        )
    }
}
