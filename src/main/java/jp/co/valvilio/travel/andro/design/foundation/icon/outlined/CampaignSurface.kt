/*
 * Wraps campaignIcon, tinted with Color.Unspecified, as the content of a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val campaignSurface: @Composable () -> Unit = {
    TravelSurface(content = campaignIcon)
}
