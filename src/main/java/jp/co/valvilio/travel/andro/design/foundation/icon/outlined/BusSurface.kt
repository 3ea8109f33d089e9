/*
 * Shows busIcon, tinted with Color.Unspecified, as TravelSurface content, reading it whenever this
 * lambda runs.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val busSurface: @Composable () -> Unit = {
    TravelSurface(content = busIcon)
}
