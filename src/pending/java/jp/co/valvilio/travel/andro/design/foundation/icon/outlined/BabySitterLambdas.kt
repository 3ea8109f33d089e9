package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * babySitterIconOnSurface reuses this lambda, so both variants change together. The tint stays
 * fixed at t0.t_2.m.
 */
internal val babySitterIcon: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.BabySitter), tint = t0.t_2.m)
}

internal val babySitterIconOnSurface: @Composable () -> Unit = {
    TravelSurface(content = babySitterIcon)
}
