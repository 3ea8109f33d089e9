/*
 * Previews TravelNavigatorHeader with two icon buttons in its trailing content lambda, Share and
 * the outlined Favorite, both at the medium1 icon size and both with empty click handlers.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Favorite
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@Composable
fun TravelHeaderPreview5() {
    TravelNavigatorHeader {
        // Neither button passes iconTint, so both use whatever tint TravelIconButton applies by
        // default.
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Share),
            onClick = {
                // no-op
            },
            iconSize = TravelTheme.iconSize.medium1
        )
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Favorite),
            onClick = {
                // no-op
            },
            iconSize = TravelTheme.iconSize.medium1
        )
    }
}
