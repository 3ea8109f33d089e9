/*
 * Draws the outlined location-arrow vector through TravelIcon, but, unlike its black-tinted
 * siblings, passes no tint, so TravelIcon's own default tint applies.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
internal fun LocationArrowIcon() {
    TravelIcon(
        icon = IconResource.ImageVector(image = Icons.Outlined.LocationArrow)
    )
}
