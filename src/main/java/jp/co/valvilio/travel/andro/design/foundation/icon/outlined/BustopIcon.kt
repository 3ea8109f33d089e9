/*
 * Draws Icons.Outlined.Bustop through TravelIcon with no tint argument, so TravelIcon's default
 * applies. busstopIcon renders a different vector, BusStop.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal val bustopIcon: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Bustop))
}
