/*
 * Supplies one composable lambda drawing a disabled favorite icon, tinted with the theme's primary
 * accent colour and centred in a box sized by the theme's medium2 icon size.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Favorite
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.IconSize as iconSize

internal object ComposableSingletonsMarkerKt1 {

    // Favorite icon centered in a medium2-sized box
    val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(TravelTheme.iconSize.medium2),
            contentAlignment = Alignment.Center,
        ) {
            // The icon's small1 size is read from the imported IconSize through its iconSize
            // alias, whereas the box size comes from the TravelTheme.iconSize property.
            TravelIcon(
                IconResource.ImageVector(Icons.Filled.Favorite),
                size = iconSize.small1,
                tint = TravelTheme.colors.accentPrimary,
                enabled = false,
            )
        }
    }
}
