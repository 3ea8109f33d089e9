package app.reservation.ui

import actions.ActionRunner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.reservation.data.Booking
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Composable sections for the booker details, the web cancel button and the detail rows.
abstract class BookingDetailKt2 {
    @Composable
    private fun BookerDetail(
        booking: Booking,
        modifier: Modifier = Modifier,
    ) {
        // Empty name parts are skipped so no stray separator is shown
        val representativeName =
            listOf(booking.lastName, booking.firstName)
                .filter { it.isNotEmpty() }
                .joinToString(" ")

        // As in DetailItem, the caller's modifier comes after the padding and acts inside it.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.medium2)
                    .then(modifier),
        ) {
            TravelText(
                text = stringResource(R.string.rsv_booking_detail_booker_title),
                modifier = Modifier.fillMaxWidth(),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.fillMaxWidth().height(TravelTheme.spacing.medium2))
            // The name is shown last name first. When both parts are empty the subtitle is an
            // empty string.
            DetailItem(
                title = stringResource(R.string.rsv_booking_detail_representative_name_title),
                subtitle = representativeName,
                modifier = Modifier.testTag("rsvBusRepresentativeNameArea"),
            )
            // Dividers sit only between rows, so none follows the last item.
            TravelDivider(
                modifier = Modifier.fillMaxWidth(),
            )

            DetailItem(
                title = stringResource(R.string.rsv_booking_detail_emergencyContact_title),
                subtitle = booking.contactTelNo,
                modifier = Modifier.testTag("rsvBusEmergencyContactArea"),
            )
            // Test tags on each row let UI tests find each field independently.
            TravelDivider(
                modifier = Modifier.fillMaxWidth(),
            )
            DetailItem(
                title = stringResource(R.string.rsv_booking_detail_email_address_title),
                subtitle = booking.email,
                modifier = Modifier.testTag("rsvBusEmailAddressArea"),
            )
        }
    }

    @Composable
    private fun CancelWebDetail(modifier: Modifier = Modifier) {
        // The context is read during composition and captured by the click lambda, because
        // composition locals cannot be read inside onClick.
        val context = LocalContext.current

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                        vertical = TravelTheme.spacing.medium3,
                    )
                    .then(modifier),
        ) {
            TravelOutlinedButton(
                modifier = Modifier.fillMaxWidth().testTag("rsvCancelChangeBtn"),
                text = stringResource(R.string.rsv_cancel_change_request_button_text),
                size = ButtonSize.Large,
                onClick = { ActionRunner.openCancelChangePage(context) },
            )
        }
    }

    /**
     * One row of the detail list. With no onClick the row is still clickable but does nothing, and
     * it never shows a ripple.
     */
    @Composable
    private fun DetailItem(
        title: String,
        subtitle: String,
        modifier: Modifier = Modifier,
        padding: PaddingValues = PaddingValues(vertical = TravelTheme.spacing.medium1),
        icon: IconResource? = null,
        onClick: () -> Unit = remember { {} },
        onIconClick: (() -> Unit)? = null,
    ) {
        // The caller's modifier is applied after padding, so a test tag or extra modifier lands
        // inside the padded, full-width row.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(TravelTheme.colors.canvasLow, RectangleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick,
                    )
                    .padding(padding)
                    .then(modifier),
            verticalAlignment = Alignment.Top,
        ) {
            // The fixed 116.dp title width keeps subtitles in every row starting at the same x
            // position.
            TravelText(
                modifier = Modifier.width(116.dp).testTag("rsvListItemTitle"),
                text = title,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
            // weight(1f) gives the subtitle all space left after the title and the optional icon,
            // so long values wrap instead of pushing the icon out.
            TravelText(
                modifier = Modifier.weight(1f).testTag("rsvListItemContent"),
                text = subtitle,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )

            // The icon and its leading spacer are added together, so an icon-less row has no
            // trailing gap.
            if (icon != null) {
                Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
                // The icon falls back to the row's click action
                TravelIcon(
                    icon = icon,
                    modifier = Modifier
                        .size(TravelTheme.iconSize.medium1)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onIconClick ?: onClick,
                        )
                        .testTag("rsvListItemIcon"),
                    size = TravelTheme.iconSize.medium1,
                    tint = TravelTheme.colors.onCanvasPrimary,
                )
            }
        }
    }
}
