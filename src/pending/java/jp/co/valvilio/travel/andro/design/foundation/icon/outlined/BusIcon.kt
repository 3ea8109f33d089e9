package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import graphics.ColorAlpha
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Uses the shared ColorAlpha.iconTint, matching the other tinted outlined icons here.
 */
internal val busIcon: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Bus),
        tint = ColorAlpha.iconTint
    )
}
