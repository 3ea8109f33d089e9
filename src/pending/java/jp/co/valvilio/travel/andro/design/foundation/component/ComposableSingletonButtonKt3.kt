/*
 * Lays out five small ghost buttons in a padded column, spaced 16dp apart. Each button is labelled
 * "Button" and does nothing when clicked. From top to bottom they show no icon, a leading icon,
 * both icons, loading and disabled.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check

/**
 * Every call passes ButtonSize.Small, so changing the size here means editing each of the five
 * lines.
 */
internal val ComposableSingletonButtonKt3_jvm: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TravelGhostButton(text = "Button", onClick = {}, size = ButtonSize.Small)
        TravelGhostButton(text = "Button", onClick = {}, size = ButtonSize.Small, leadingIcon = IconResource.ImageVector(Icons.Outlined.Check))
        TravelGhostButton(text = "Button", onClick = {}, size = ButtonSize.Small, leadingIcon = IconResource.ImageVector(Icons.Outlined.Check), trailingIcon = IconResource.ImageVector(Icons.Outlined.Check))
        // The loading flag is shown only on the variant with both icons.
        TravelGhostButton(text = "Button", onClick = {}, size = ButtonSize.Small, loadingEffect = true, leadingIcon = IconResource.ImageVector(Icons.Outlined.Check), trailingIcon = IconResource.ImageVector(Icons.Outlined.Check))
        // The disabled case carries no icons, so that row shows only the effect of enabled =
        // false.
        TravelGhostButton(text = "Button", onClick = {}, enabled = false, size = ButtonSize.Small)
    }
}
