package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Tint comes from Color.Unspecified; dropping the argument reverts to TravelIcon's default tint.
 */
internal val campaignIcon: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Campaign),
        tint = Color.Unspecified
    )
}
