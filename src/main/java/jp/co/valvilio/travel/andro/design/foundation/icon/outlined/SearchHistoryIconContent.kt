/*
 * Draws the outlined search-history vector with TravelIcon, tinted with the onCanvasPrimary color
 * from the current TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The color is read inside the lambda, so it follows whatever TravelTheme is in scope when this
 * composes, including inside searchHistorySurfaceContent.
 */
internal val searchHistoryIconContent: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.SearchHistory),
        tint = TravelTheme.colors.onCanvasPrimary,
    )
}
