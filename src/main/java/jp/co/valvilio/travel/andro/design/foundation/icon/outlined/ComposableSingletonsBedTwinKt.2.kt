package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * No tint is passed, so TravelIcon's default tint applies.
 */
internal val bedTwinIcon: @Composable () -> Unit =
    {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.BedTwin))
    }

/**
 * Reuses bedTwinIcon, so icon edits carry into this surface.
 */
internal val bedTwinSurface: @Composable () -> Unit =
    {
        TravelSurface(content = bedTwinIcon)
    }
