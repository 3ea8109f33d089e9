/*
 * Renders a sustainability badge card in Compose: a top row pairs a large primary-tinted icon with
 * a centered text column holding a section title, a bold lead-in beside the badge's own label, and
 * a description. Below that row come the badge-specific text looked up from badge.badgeResID and a
 * certification note. Every string except badge.label is read with stringResource, so each of
 * those IDs must resolve in the current resources when the card is composed.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Sustainability
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge

/**
 * Holds the badge to render; invoke reads only its label and badgeResID.
 */
class SustainabilityBadgeContent(val badge: SustainabilityBadge) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The full-width outer column lets the icon row and the two trailing texts share one left
        // edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(modifier = Modifier.padding(bottom = TravelTheme.spacing.medium1)) {
                // The fixed 104.dp width reserves a constant slot for the icon whatever its drawn
                // size, and the icon is vertically centered against the text column beside it.
                TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.Sustainability),
                    modifier = Modifier.width(104.dp)
                        .align(Alignment.CenterVertically),
                    size = TravelTheme.iconSize.extraLarge2,
                    tint = TravelTheme.colors.primary,
                )
                // Fills the width left after the 104.dp icon slot, and its children are centered
                // horizontally inside it with small3 side padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = TravelTheme.spacing.small3),
                ) {
                    TravelText(
                        text = stringResource(id = R.string.sustainability_badges_section_title),
                        style = TravelTheme.typography.labelMedium,
                        color = TravelTheme.colors.onCanvasSecondary,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = TravelTheme.spacing.small2),
                    )
                    // Puts the bold lead-in and the large badge label side by side, each
                    // vertically centered so their different font sizes line up on their middles.
                    Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        TravelText(
                            text = stringResource(id = 2131887353),
                            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                            color = TravelTheme.colors.onCanvasPrimary,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = TravelTheme.spacing.small2, bottom = TravelTheme.spacing.small2),
                        )
                        // badge.label is plain text rather than a resource ID, shown in
                        // headlineLarge and the primary color so it stands out from the
                        // secondary-colored labels.
                        TravelText(
                            text = badge.label,
                            style = TravelTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold),
                            color = TravelTheme.colors.primary,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(bottom = TravelTheme.spacing.small2),
                        )
                    }
                    TravelText(
                        text = stringResource(id = R.string.sustainability_badges_badge_description),
                        style = TravelTheme.typography.labelMedium,
                        color = TravelTheme.colors.onCanvasSecondary,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                    )
                }
            }
            // badgeResID selects the per-badge explanation, and its medium1 bottom padding matches
            // the gap under the icon row above.
            TravelText(
                text = stringResource(id = badge.badgeResID),
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasSecondary,
                modifier = Modifier.padding(bottom = TravelTheme.spacing.medium1),
            )
            TravelText(
                text = stringResource(id = R.string.sustainability_badges_certification_description),
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasSecondary,
            )
        }
    }
}
