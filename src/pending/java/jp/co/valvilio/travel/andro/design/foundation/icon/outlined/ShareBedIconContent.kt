package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Draws the outlined shareBed vector tinted with t0.t_2.m; shareBedSurfaceContent reuses this
 * lambda.
 */
internal val shareBedIconContent: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.ShareBed), tint = t0.t_2.m)
}
