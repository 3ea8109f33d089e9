/*
 * Hosts busstopIcon, the BusStop-based icon, inside a TravelSurface. bustopSurface is the separate
 * Icons.Outlined.Bustop variant.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val busstopSurface: @Composable () -> Unit = {
    TravelSurface(content = busstopIcon)
}
