/*
 * Defines one top-level composable lambda that draws the outlined GetCoupon icon through
 * TravelIcon with Color.Unspecified as the tint, and has no TravelSurface wrapper.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal val ComposableSingletonsGetCouponKt1: @Composable () -> Unit = {
    val icon = Icons.Outlined.GetCoupon
    TravelIcon(IconResource.ImageVector(icon), tint = Color.Unspecified)
}
