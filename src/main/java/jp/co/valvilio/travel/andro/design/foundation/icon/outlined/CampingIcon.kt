package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Tinted like campaignIcon with Color.Unspecified, so both follow any change to that shared
 * tint.
 */
internal val campingIcon: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Camping),
        tint = Color.Unspecified
    )
}
