package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Draws the outlined sakura vector tinted with t0.t_2.m; sakuraSurfaceContent reuses this lambda.
 */
internal val sakuraIconContent: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Sakura), tint = t0.t_2.m)
}
