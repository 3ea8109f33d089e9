/*
 * Lays out five large outlined buttons in a padded column. Each is labelled "Button" and has a
 * no-op click handler, so the variants can be compared side by side. The lambda takes no input and
 * holds no state.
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
 * Held as a composable lambda value, not a function, so it can be handed over as content, as the
 * wrapper lambdas here do.
 */
internal val ComposableSingletonButtonKt12_jvm: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TravelOutlinedButton(text = "Button", onClick = {}, size = ButtonSize.Large)
        TravelOutlinedButton(text = "Button", onClick = {}, size = ButtonSize.Large, leadingIcon = IconResource.ImageVector(Icons.Outlined.Check))
        TravelOutlinedButton(text = "Button", onClick = {}, size = ButtonSize.Large, leadingIcon = IconResource.ImageVector(Icons.Outlined.Check), trailingIcon = IconResource.ImageVector(Icons.Outlined.Check))
        // Sets loadingEffect on the variant with both icons, to show the loading state on the
        // fullest layout.
        TravelOutlinedButton(text = "Button", onClick = {}, size = ButtonSize.Large, loadingEffect = true, leadingIcon = IconResource.ImageVector(Icons.Outlined.Check), trailingIcon = IconResource.ImageVector(Icons.Outlined.Check))
        // Leaves out both icons and passes enabled = false to show the disabled large style.
        TravelOutlinedButton(text = "Button", onClick = {}, enabled = false, size = ButtonSize.Large)
    }
}
