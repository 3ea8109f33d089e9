/*
 * Wraps bustopIcon as TravelSurface content, so any change to bustopIcon also changes this
 * surface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val bustopSurface: @Composable () -> Unit = {
    TravelSurface(content = bustopIcon)
}
