/*
 * Draws the outlined local-contribution vector through the shared TravelIcon component with a
 * fixed black tint, so callers pass nothing and cannot change its colour.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
internal fun LocalContributionIcon() {
    TravelIcon(
        icon = IconResource.ImageVector(image = Icons.Outlined.LocalContribution),
        tint = Color.Black
    )
}
