/*
 * Draws a full-width title bar on the theme background. It has a close button at the start, a
 * single-line title that takes the remaining width, and an optional external-link button at the
 * end. Both buttons share the ghost style, medium icon size and end padding. The caller supplies
 * both handlers and decides whether the link button appears.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ExternalLink
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun TitleWithActionButtons(
    text: String,
    onClose: () -> Unit,
    onExternalLinkClick: () -> Unit,
    showExternalLink: Boolean
) {
    // Theme spacing is read once and reused for the row padding and both button paddings.
    val spacing = TravelTheme.spacing
    // Children are centred vertically, so the icons line up with the single line of text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(TravelTheme.colors.background)
            .padding(spacing.small2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Close),
            onClick = onClose,
            modifier = Modifier.padding(end = spacing.small3),
            iconSize = TravelTheme.iconSize.medium1,
            type = IconButtonType.Ghost
        )

        // weight(1f) gives the title only the space the buttons leave, so the buttons stay
        // visible. A long title is cut to one line with an ellipsis. The headline style is copied
        // with normal weight instead of its own weight.
        TravelText(
            text = text,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // When showExternalLink is false there is no trailing button, and the title stretches to
        // the row's padded end.
        if (showExternalLink) {
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.ExternalLink),
                onClick = onExternalLinkClick,
                modifier = Modifier.padding(end = spacing.small3),
                iconSize = TravelTheme.iconSize.medium1,
                type = IconButtonType.Ghost
            )
        }
    }
}
