/*
 * Puts the outlined search-history icon inside a TravelSurface, so the theme-tinted
 * searchHistoryIconContent becomes the surface's content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val searchHistorySurfaceContent: @Composable () -> Unit = {
    TravelSurface(
        content = searchHistoryIconContent,
    )
}
