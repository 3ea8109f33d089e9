/*
 * Draws the outlined member bonus vector inside TravelSurface for the design-time preview pane; it
 * takes no parameters and keeps no state.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Preview only: shows Icons.Outlined.MemberBonus inside TravelSurface, tinted Color.Unspecified to match
 * the other outlined previews.
 */
@Preview
@Composable
internal fun MemberBonusSurface() {
    TravelSurface {
        // TravelIcon receives the vector wrapped as IconResource.ImageVector, the same form every
        // preview in this package uses.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.MemberBonus),
            tint = Color.Unspecified
        )
    }
}
