/*
 * Lays out a fixed-height row of two icon-and-label entries split by a one-dp divider, used as
 * custom content for a map floating button in the variants preview. Both entries share the same
 * padding, tint and bold body style. Their click handlers are empty, so tapping runs no action.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Filter
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Label content for the custom-label floating button: two clickable entries separated by a divider.
@Composable
internal fun FloatingButtonLegendPreview() {
    // The height is fixed to the button's minimum height, so the divider's fillMaxHeight resolves
    // against this value and both entries centre on the same line.
    Row(
        modifier = Modifier.height(TravelMapFloatingButtonDefaults.minHeight()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes before clickable in the chain, so the click area covers only the inner
        // icon and text, not the small3 and medium2 padding around them.
        Row(
            modifier = Modifier
                .padding(
                    vertical = TravelTheme.spacing.small3,
                    horizontal = TravelTheme.spacing.medium2,
                ).clickable { },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The first entry takes its icon size from the theme token medium1.
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Filled.Filter),
                tint = TravelTheme.colors.onCanvasVariant,
                size = TravelTheme.iconSize.medium1,
            )
            // The start padding of small2 separates the label from the icon, and the label sits in
            // the same inner row so it shares that row's click target.
            TravelText(
                text = "リスト",
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = TravelTheme.colors.onCanvasVariant,
                modifier = Modifier.padding(start = TravelTheme.spacing.small2),
            )
        }
        // fillMaxHeight stretches the divider to the outer row's fixed height, so it runs the full
        // button height rather than just the height of an entry's content.
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = 1.dp,
            color = TravelTheme.colors.onCanvasVariant,
        )
        Row(
            modifier = Modifier
                .padding(
                    vertical = TravelTheme.spacing.small3,
                    horizontal = TravelTheme.spacing.medium2,
                ).clickable { },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the first entry, this icon uses a fixed 20.dp, so it will not follow changes
            // to the theme's icon sizes.
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Filled.Filter),
                tint = TravelTheme.colors.onCanvasVariant,
                size = 20.dp,
            )
            TravelText(
                text = "絞り込み",
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = TravelTheme.colors.onCanvasVariant,
                modifier = Modifier.padding(start = TravelTheme.spacing.small2),
            )
        }
    }
}
