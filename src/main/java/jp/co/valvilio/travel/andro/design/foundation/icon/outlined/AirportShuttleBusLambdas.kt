/*
 * Provides the outlined airport shuttle bus icon as two composable lambdas: one draws the icon
 * alone, the other draws it inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * The tint is fixed at Color.Unspecified, and the lambda takes no parameters, so callers cannot
 * change it.
 */
internal val airportShuttleBusIcon: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.AirportShuttleBus), tint = Color.Unspecified)
}

/**
 * Reuses airportShuttleBusIcon as the content, so both variants change together.
 */
internal val airportShuttleBusIconOnSurface: @Composable () -> Unit = {
    TravelSurface(content = airportShuttleBusIcon)
}
