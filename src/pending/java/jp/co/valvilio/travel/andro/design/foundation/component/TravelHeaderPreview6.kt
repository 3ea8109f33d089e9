/*
 * Previews TravelNavigatorHeader with three items in its content lambda: a Share icon button, a
 * filled Favorite icon button and a TravelGhostButton, all with empty click handlers.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Favorite
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@Composable
fun TravelHeaderPreview6() {
    TravelNavigatorHeader {
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Share),
            onClick = {
                // no-op
            },
            iconSize = TravelTheme.iconSize.medium1
        )
        // Unlike the outlined Favorite in the previous preview, this button takes the filled
        // vector and an explicit iconTint of Color.Green, which overrides the button's default
        // tint.
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Filled.Favorite),
            onClick = {
                // no-op
            },
            iconSize = TravelTheme.iconSize.medium1,
            iconTint = Color.Green
        )

        // Placing a text button after the icon buttons shows that the navigator header's content
        // lambda accepts a mix of button types.
        TravelGhostButton(
            onClick = {
                // no-op
            },
            text = "Button"
        )
    }
}
