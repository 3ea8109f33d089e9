/*
 * Exposes the outlined autumn leaves icon as a bare composable lambda and as a variant drawn
 * inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Fixes the tint at Color.Unspecified, so callers have no way to recolor the icon.
 */
internal val autumnLeavesIcon: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.AutumnLeaves), tint = Color.Unspecified)
}

/**
 * Wraps autumnLeavesIcon rather than repeating the TravelIcon call.
 */
internal val autumnLeavesIconOnSurface: @Composable () -> Unit = {
    TravelSurface(content = autumnLeavesIcon)
}
