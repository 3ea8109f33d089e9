package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Tint is fixed to Color.Unspecified rather than left to TravelIcon's default.
 */
internal val bookmarkIcon: @Composable () -> Unit =
    {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Bookmark), tint = Color.Unspecified)
    }

/**
 * Reuses bookmarkIcon, so its Color.Unspecified tint carries into the surface.
 */
internal val bookmarkSurface: @Composable () -> Unit =
    {
        TravelSurface(content = bookmarkIcon)
    }
