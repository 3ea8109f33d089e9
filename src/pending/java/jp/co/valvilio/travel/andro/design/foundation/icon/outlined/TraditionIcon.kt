/*
 * Defines only a single composable for the outlined tradition icon, with no TravelSurface wrapper,
 * tinting it from the value t0.t_2.m.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal val traditionLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Tradition), tint = t0.t_2.m)
}
