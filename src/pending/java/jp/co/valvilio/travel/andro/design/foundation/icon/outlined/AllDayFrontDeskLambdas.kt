package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Uses the same t0.t_2.m tint as the other outlined icons here. The OnSurface variant below
 * renders this exact lambda.
 */
internal val allDayFrontDeskIcon: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.AllDayFrontDesk), tint = t0.t_2.m)
}

internal val allDayFrontDeskIconOnSurface: @Composable () -> Unit = {
    TravelSurface(content = allDayFrontDeskIcon)
}
