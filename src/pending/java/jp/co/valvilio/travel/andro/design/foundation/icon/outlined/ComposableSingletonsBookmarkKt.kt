package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

/**
 * Tint is fixed to t_2.m rather than left to TravelIcon's default.
 */
internal val bookmarkIcon: @Composable () -> Unit =
    {
        TravelIcon(resource = IconResource.ImageVector(Icons.Outlined.Bookmark), tint = t_2.m)
    }

/**
 * Reuses bookmarkIcon, so its t_2.m tint carries into the surface.
 */
internal val bookmarkSurface: @Composable () -> Unit =
    {
        TravelSurface(icon = bookmarkIcon)
    }
