package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

/**
 * Top-level lambda showing the outlined getCoupon icon with an explicit tint; this file declares
 * no TravelSurface wrapper.
 */
internal val ComposableSingletonsGetCouponKt1: @Composable () -> Unit = {
    val icon = Icons.Outlined.getCoupon
    TravelIcon(IconResource.ImageVector(icon), tint = t_2.m)
}
