/*
 * Draws the plan tab's outlined add-on icon at the theme's medium1 icon size.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.PlanAddOn
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/*
 * Plan tab icon only
 */
@Composable
internal fun PlanTabIcon() {
    // The vector is wrapped in IconResource.ImageVector for TravelIcon; the size matches the room
    // tab icon, so neither tab's icon looks larger.
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.PlanAddOn),
        size = TravelTheme.iconSize.medium1,
    )
}
