/*
 * Lays out five outlined buttons in a padded column, spaced 16dp apart. It matches the large
 * outlined set, except that no size argument is passed, so every button takes
 * TravelOutlinedButton's default size.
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

internal val ComposableSingletonButtonKt6_jvm: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Leaving out size makes each row follow the component's default, whatever that default is
        // later changed to.
        TravelOutlinedButton(text = "Button", onClick = {})
        TravelOutlinedButton(text = "Button", onClick = {}, leadingIcon = IconResource.ImageVector(Icons.Outlined.Check))
        TravelOutlinedButton(text = "Button", onClick = {}, leadingIcon = IconResource.ImageVector(Icons.Outlined.Check), trailingIcon = IconResource.ImageVector(Icons.Outlined.Check))
        // Turns on loadingEffect on the row that has both icons.
        TravelOutlinedButton(text = "Button", onClick = {}, loadingEffect = true, leadingIcon = IconResource.ImageVector(Icons.Outlined.Check), trailingIcon = IconResource.ImageVector(Icons.Outlined.Check))
        // The disabled row has no icons, which keeps it the plainest case.
        TravelOutlinedButton(text = "Button", onClick = {}, enabled = false)
    }
}
