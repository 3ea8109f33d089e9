/*
 * Renders the outlined Mount Fuji vector on TravelSurface for preview only; internal visibility
 * keeps it out of other modules.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Preview
@Composable
internal fun MountFujiSurface() {
    TravelSurface {
        // Tint is passed as Color.Unspecified, as in most neighbouring previews.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.MountFuji),
            tint = Color.Unspecified
        )
    }
}
