package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal val toiletLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Toilet), tint = t0.t_2.m)
}

/**
 * Surface around toiletLambda1; order matters because toiletLambda1 must already be set when this
 * initializes.
 */
internal val toiletLambda2: @Composable () -> Unit = {
    TravelSurface(content = toiletLambda1)
}
