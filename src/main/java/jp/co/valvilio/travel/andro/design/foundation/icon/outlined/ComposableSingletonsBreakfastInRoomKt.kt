/*
 * Provides the outlined breakfast-in-room vector as a standalone TravelIcon lambda and as a
 * TravelSurface lambda whose content is that icon lambda, so both share one definition.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Tint is fixed to Color.Unspecified; changing it also changes the surface below.
 */
internal val breakfastInRoomIcon: @Composable () -> Unit =
    {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.BreakfastInRoom), tint = Color.Unspecified)
    }

/**
 * Adds only the TravelSurface wrapper, and passes no other arguments, so TravelSurface's own
 * defaults apply.
 */
internal val breakfastInRoomSurface: @Composable () -> Unit =
    {
        TravelSurface(content = breakfastInRoomIcon)
    }
