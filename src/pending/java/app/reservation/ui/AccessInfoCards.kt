package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.provider.MapLaunchAction
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ExternalLink
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ReservationLocation
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Store
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Time
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.Location
import app.ui2.HorizontalSpacer
import app.ui2.SpacerSize
import app.ui2.VerticalSpacer

/**
 * Card with store name, address and business hours. A null text value shows as an empty string.
 * The map button appears only when a location is given and showMapButton is true.
 */
@Composable
fun AccessInfoCard(
    storeName: String?,
    address: String?,
    businessHours: String?,
    modifier: Modifier = Modifier,
    location: Location? = null,
    showMapButton: Boolean = true,
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val spacing = TravelTheme.spacing
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography

    // Splits on the full-width slash "／", not the ASCII "/", so each segment becomes its own line.
    // A null string gives no lines, and a string without the separator gives one line. For
    // example, "9:00-18:00／Sun closed" gives two lines.
    val businessHourList = businessHours?.split("／")

    // The caller's modifier is chained after the background and padding, so it acts inside them,
    // and scrolling is applied last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.canvasLow)
            .padding(spacing.medium3)
            .then(modifier)
            .verticalScroll(scrollState),
    ) {
        // The title takes weight 1f so the map button keeps its natural width at the end of the
        // row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            TravelText(
                text = stringResource(2131887420),
                modifier = Modifier.weight(1f),
                color = colors.onCanvasPrimary,
                style = typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
            HorizontalSpacer(SpacerSize(spacing.small3))
            if (location != null && showMapButton) {
                TravelGhostButton(
                    text = stringResource(2131886295),
                    modifier = Modifier.testTag("rsvOpenMapBtn"),
                    onClick = MapLaunchAction(context, storeName, location),
                    size = ButtonSize.Small,
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.ExternalLink),
                )
            }
        }
        // The two spacers stack, so the gap under the title is small3 plus medium1.
        VerticalSpacer(SpacerSize(spacing.small3))
        VerticalSpacer(SpacerSize(spacing.medium1))

        // Label and value split the row 35/65 by weight, and the next two rows use the same split
        // so the value columns line up.
        Row {
            TravelText(
                text = stringResource(2131887474),
                modifier = Modifier.weight(0.35f),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
                iconTint = colors.onCanvasPrimary,
                icon = IconResource.ImageVector(Store),
                iconSpacing = spacing.small2,
                verticalAlignment = Alignment.CenterVertically,
            )
            HorizontalSpacer(SpacerSize(spacing.small3))
            TravelText(
                text = storeName ?: "",
                modifier = Modifier.weight(0.65f).testTag("rsvCarStoreNameLabel"),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
            )
        }
        VerticalSpacer(SpacerSize(spacing.medium1))
        HorizontalDivider(color = colors.outline)
        VerticalSpacer(SpacerSize(spacing.medium1))

        Row {
            TravelText(
                text = stringResource(2131887419),
                modifier = Modifier.weight(0.35f),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
                iconTint = colors.onCanvasPrimary,
                icon = IconResource.ImageVector(ReservationLocation),
                iconSpacing = spacing.small2,
                verticalAlignment = Alignment.CenterVertically,
            )
            HorizontalSpacer(SpacerSize(spacing.small3))
            TravelText(
                text = address ?: "",
                modifier = Modifier.weight(0.65f).testTag("rsvCarStoreAddressLabel"),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
            )
        }
        VerticalSpacer(SpacerSize(spacing.medium1))
        HorizontalDivider(color = colors.outline)
        VerticalSpacer(SpacerSize(spacing.medium1))

        Row {
            TravelText(
                text = stringResource(2131887421),
                modifier = Modifier.weight(0.35f),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
                iconTint = colors.onCanvasPrimary,
                icon = IconResource.ImageVector(Time),
                iconSpacing = spacing.small2,
                verticalAlignment = Alignment.CenterVertically,
            )
            HorizontalSpacer(SpacerSize(spacing.small3))
            Column(modifier = Modifier.fillMaxWidth().weight(0.65f)) {
                // Every hour line carries the same test tag, so tests find one node per segment
                // under that tag.
                businessHourList?.forEach { hour ->
                    // Space out every entry except the first one
                    if (businessHours?.split("／")?.first() != hour) {
                        // The spacer goes above each later entry rather than below, so no gap
                        // trails the last line.
                        VerticalSpacer(SpacerSize(spacing.medium3))
                    }
                    TravelText(
                        text = hour,
                        modifier = Modifier.testTag("rsvCarBusinessHourLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                }
            }
        }
    }
}
