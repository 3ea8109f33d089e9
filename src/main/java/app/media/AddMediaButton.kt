/*
 * Draws a tappable tile for adding media. The tile is a rounded, dash-bordered column in theme
 * colours, with an add-image icon above a caption, both in the theme's primary colour. The caller
 * supplies the caption, the click handler and, optionally, a fill colour and extra modifiers.
 */
package app.media

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.dashedBorder
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AddImage
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun AddMediaButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = TravelTheme.colors.primaryContainer,
) {

    // Read once so that the icon and the caption share one tint.
    val primaryColor = TravelTheme.colors.primary

    // Modifier order matters here. The background fills under the whole tile, the click area
    // includes the border, and padding insets the content. The caller's modifier comes after the
    // padding, so it acts on the inner content area and does not wrap the border.
    Column(
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = TravelTheme.radius.medium
            )
            .clickable(onClick = onClick)
            .dashedBorder(1.dp, TravelTheme.colors.outlineVariant, 8.dp)
            .padding(TravelTheme.spacing.medium1)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.AddImage),
            tint = primaryColor,
            modifier = Modifier.size(TravelTheme.iconSize.large1)
        )

        // The caption wraps to at most three lines.
        TravelText(
            text = title,
            modifier = Modifier.padding(
                top = TravelTheme.spacing.small2
            ),
            color = primaryColor,
            style = TravelTheme.typography.bodySmall.copy(
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            ),
            maxLines = 3,
        )
    }
}

@Composable
private fun PreviewAddMediaButton() {
    // The defaults read theme colours and spacing, so the preview needs the theme wrapper.
    TravelTheme {
        AddMediaButton(
            title = "Add media",
            onClick = { }
        )
    }
}
