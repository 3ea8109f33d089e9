/*
 * Previews TravelHeader with just two icon buttons in its trailing content lambda: the outlined
 * share icon first, then the filled favorite icon. Both use the theme's medium1 icon size and
 * empty click lambdas, so only appearance is shown.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Favorite
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@androidx.compose.runtime.Composable
private fun TravelHeaderFavoriteFirstActionsPreview() {
    TravelHeader {
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Share),
            onClick = {},
            size = TravelTheme.iconSize.medium1,
        )
        // Only this button sets tint, so the share icon keeps TravelIconButton's default.
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Filled.Favorite),
            onClick = {},
            size = TravelTheme.iconSize.medium1,
            tint = t0.t_2.g,
        )
    }
}
