package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

/**
 * Sets color to t_2.m explicitly, as ferry does; this file defines no TravelSurface variant.
 */
@Suppress("ObjectPropertyName")
internal val fireworksLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Fireworks), color = t_2.m)
}
