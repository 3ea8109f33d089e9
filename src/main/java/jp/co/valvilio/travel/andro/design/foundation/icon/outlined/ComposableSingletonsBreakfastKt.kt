/*
 * Exposes the outlined breakfast vector as two composable lambdas: breakfastIcon draws it with
 * TravelIcon, and breakfastSurface wraps that exact lambda in TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Tint is fixed to Color.Unspecified instead of TravelIcon's default.
 */
internal val breakfastIcon: @Composable () -> Unit =
    {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Breakfast), tint = Color.Unspecified)
    }

/**
 * Wraps breakfastIcon itself, so its fixed Color.Unspecified tint also holds inside the surface.
 */
internal val breakfastSurface: @Composable () -> Unit =
    {
        TravelSurface(content = breakfastIcon)
    }
