/*
 * Builds the Compose UI for a provider's check-in/out and contact block. CheckInAndOutInfo stacks
 * a title, a surface with the check-in/out content, a room count and phone and fax rows, each row
 * drawn by PhoneListItem. The composables hold no state of their own: taps go back to the caller
 * through the makePhoneCall and copyText callbacks, which receive the shown number.
 * CheckInAndOutTime is a separate row with a clock icon, a title and a time. The previews render
 * each composable with sample values.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.getNumberFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Clock
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Fax
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Phone
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.HorizontalSpacer
import app.ui2.MarginValue as SpacerSize

/**
 * Lays out its four sections in one column spaced by medium2. Every text comes from the parameters
 * or string resources. A null fax drops the fax row.
 */
@Composable
fun CheckInAndOutInfo(
    checkIn: String,
    finalCheckIn: String,
    checkOut: String,
    roomTotal: Int,
    phoneNumber: String,
    fax: String?,
    makePhoneCall: (String?) -> Unit,
    modifier: Modifier = Modifier,
    copyText: (String?) -> Unit
) {
    // The background is applied before the caller's modifier through then, so any padding the
    // caller passes sits inside the painted background.
    Column(
        modifier = Modifier
            .background(color = TravelTheme.colors.background)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)
    ) {
        TravelText(
            text = stringResource(R.string.provider_detail_contact_info_check_in_out_title),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )

        TravelSurface(
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.canvas,
            shape = TravelTheme.radius.small
        ) {
            // CheckInOutRowContent is called with the three time strings, and its result is then
            // invoked with no arguments inside the surface's content, so that result must be
            // callable as a no-argument function.
            CheckInOutRowContent(
                checkIn,
                finalCheckIn,
                checkOut,
            )()
        }
        // The plural form is chosen by roomTotal. The pair given to replace pairs the placeholder
        // TotalRoom with roomTotal formatted by getNumberFormatter. For roomTotal = 3, quantity 3
        // selects the form, and TotalRoom is paired with the formatted 3.
        Row {
            TravelText(
                text = stringResource(R.string.provider_detail_contact_info_rooms_label),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium
            )
            HorizontalSpacer(SpacerSize(TravelTheme.spacing.small2))
            // room count with a localized number
            TravelText(
                text = pluralStringResource(R.plurals.provider_detail_contact_info_total_room, roomTotal)
                    .replace("TotalRoom" to getNumberFormatter().format(roomTotal)),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium
            )
        }

        // The contact rows get their own column so they can use the tighter medium1 spacing
        // instead of the outer medium2.
        Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)) {
            // The phone label is underlined and tapping it passes phoneNumber to makePhoneCall.
            // The copy icon passes the same string to copyText.
            PhoneListItem(
                label = phoneNumber,
                leadingIcon = IconResource.ImageVector(Icons.Outlined.Phone),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.Copy),
                onLabelClick = { makePhoneCall(phoneNumber) },
                modifier = Modifier.testTag("providerDetailOverviewBasicInformationPhoneNumber"),
                textDecoration = TextDecoration.Underline,
                onCopyClick = { copyText(phoneNumber) }
            )
            // The fax row is composed only when fax is non-null. Its label tap is a no-op and it
            // has no underline, so only the copy icon acts on it.
            fax?.let {
                PhoneListItem(
                    label = it,
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.Fax),
                    trailingIcon = IconResource.ImageVector(Icons.Outlined.Copy),
                    onLabelClick = { },
                    modifier = Modifier.testTag("providerDetailOverviewBasicInformationPhoneFax"),
                    textDecoration = TextDecoration.None,
                    onCopyClick = { copyText(fax) }
                )
            }

        }
    }
}

/**
 * Shows a clock icon beside a title stacked over a bold time. A null time is drawn as empty text
 * through orEmpty rather than hiding the row.
 */
@Composable
fun CheckInAndOutTime(
    time: String?,
    title: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
    ) {
        // clock image
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Clock),
            size = TravelTheme.iconSize.large3,
        )

        // weight(1f) gives the text column all the width left after the icon and spacing, and
        // fillMaxWidth on each text spans that width.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // title
            TravelText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )

            // time
            TravelText(
                text = time.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * Draws one contact line: a label with a leading icon, then a trailing action icon. The label's
 * weight(1f) makes it take the width not used by the icon, and clickable follows the weight, so
 * the whole label area is the tap target for onLabelClick. textDecoration defaults to none unless
 * the caller asks for underlining.
 */
@Composable
fun PhoneListItem(
    label: String,
    leadingIcon: IconResource,
    trailingIcon: IconResource,
    onLabelClick: () -> Unit,
    modifier: Modifier = Modifier,
    textDecoration: TextDecoration = TextDecoration.None,
    onCopyClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // number with leading icon
        TravelText(
            text = label,
            modifier = Modifier
                .weight(1f)
                .clickable(
                    onClick = onLabelClick
                ),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(textDecoration = textDecoration),
            icon = leadingIcon,
            iconSize = TravelTheme.iconSize.large1,
            iconPadding = TravelTheme.iconSize.extraSmall1
        )

        // The trailing icon has its own clickable, so onCopyClick and onLabelClick are separate
        // targets and one tap never triggers both.
        TravelIcon(
            modifier = Modifier
                .clickable(onClick = onCopyClick),
            icon = trailingIcon,
            size = TravelTheme.iconSize.large1,
            tint = TravelTheme.colors.onCanvasPrimary
        )
    }
}

/**
 * Passes a non-null fax so the preview shows both contact rows, with no-op callbacks for the taps.
 */
@Preview
@Composable
fun PreviewCheckInAndOutInfo() {
    TravelTheme {
        CheckInAndOutInfo(
            checkIn = "16:00",
            checkOut = "11:00(4)",
            finalCheckIn = "15:00",
            roomTotal = 3,
            phoneNumber = "03-0000-0000",
            fax = "03-0000-0001",
            makePhoneCall = {},
            copyText = {}
        )
    }
}

/**
 * Renders the time row alone, with a range string as the time value.
 */
@Preview
@Composable
private fun PreviewCheckInAndOutTime() {
    TravelTheme {
        CheckInAndOutTime(
            title = "Check in",
            time = "15:00 - 23:00",
            modifier = Modifier,
        )
    }
}

/**
 * Renders a single phone row with its default none decoration and no-op click handlers.
 */
@Preview
@Composable
private fun PreviewPhoneListItem() {
    TravelTheme {
        PhoneListItem(
            label = "03-0000-0000",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Phone),
            trailingIcon = IconResource.ImageVector(Icons.Outlined.Copy),
            onLabelClick = { },
            onCopyClick = { }
        )
    }
}
