package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ExternalLink
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Header action: a ghost-style external-link icon button, sized and padded by the theme tokens.
 * Written from its callers (the PDF and map headers) and its compiled form
 * (app.reservation.ui.ExternalLinkHeaderButton / ExternalLinkHeaderContent).
 */
@Composable
fun ExternalLinkHeader(onClick: () -> Unit, modifier: Modifier = Modifier) {
    TravelIconButton(
        icon = IconResource.ImageVector(Icons.Outlined.ExternalLink),
        onClick = onClick,
        modifier = modifier.padding(horizontal = TravelTheme.spacing.small3),
        iconSize = TravelTheme.iconSize.medium1,
        type = IconButtonType.Ghost,
    )
}
