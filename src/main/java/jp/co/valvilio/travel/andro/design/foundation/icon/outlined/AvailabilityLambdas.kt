/*
 * Exposes the outlined availability icon as a bare composable lambda and as a variant drawn inside
 * a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Unlike the other icons in these files, this call passes no tint, so TravelIcon's own default
 * tint applies.
 */
internal val availabilityIcon: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Availability))
}

/**
 * Wraps availabilityIcon, so this variant shares its default tint.
 */
internal val availabilityIconOnSurface: @Composable () -> Unit = {
    TravelSurface(content = availabilityIcon)
}
