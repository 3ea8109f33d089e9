/*
 * Lays out TravelIconButton in each of its four IconButtonType styles side by side: Filled,
 * Outline, Ghost and GhostVariant. Each style gets its own Column with a TravelText caption on
 * top, then an enabled button and a disabled one, so the two states can be compared. The function
 * keeps no state and its click handlers do nothing. It carries no @Preview annotation, so it shows
 * only where another composable calls it.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Furusato
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Minus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Plus

@Composable
fun previewIconButtonContent() {
    // The Row places the four style columns left to right; passing the bare Modifier adds no size,
    // padding or other change.
    Row(
        modifier = Modifier,
    ) {
        // Centering each column horizontally keeps a caption of any width lined up over its
        // buttons.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            TravelText(text = "Filled")
            // This call omits enabled, so it takes whatever default TravelIconButton declares,
            // unlike the Ghost columns, which pass enabled = true explicitly.
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Plus),
                onClick = {},
                contentDescription = "",
                type = IconButtonType.Filled,
            )
            // The Filled and Outline columns switch the icon from Plus to Minus for the disabled
            // sample, while both Ghost columns keep Furusato for both states.
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Minus),
                onClick = {},
                enabled = false,
                contentDescription = "",
                type = IconButtonType.Filled,
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            TravelText(text = "Outlined")
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Plus),
                onClick = {},
                contentDescription = "",
                type = IconButtonType.Outline,
            )
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Minus),
                onClick = {},
                enabled = false,
                contentDescription = "",
                type = IconButtonType.Outline,
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            TravelText(text = "Ghost")
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Furusato),
                onClick = {},
                enabled = true,
                contentDescription = "",
                type = IconButtonType.Ghost,
            )
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Furusato),
                onClick = {},
                enabled = false,
                contentDescription = "",
                type = IconButtonType.Ghost,
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            TravelText(text = "Ghost on background variant")
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Furusato),
                onClick = {},
                enabled = true,
                contentDescription = "",
                type = IconButtonType.GhostVariant,
            )
            // This is the same pair as the Ghost column, differing only in
            // IconButtonType.GhostVariant, so the two ghost styles can be compared directly.
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Furusato),
                onClick = {},
                enabled = false,
                contentDescription = "",
                type = IconButtonType.GhostVariant,
            )
        }
    }
}
