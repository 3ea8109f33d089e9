/*
 * Draws BusStop through TravelIcon with the default tint. Unlike bustopIcon, it names the vector
 * directly rather than through Icons.Outlined.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

internal val busstopIcon: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(BusStop))
}
