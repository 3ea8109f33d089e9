/*
 * Renders a static preview of TravelHeader with two icon buttons followed by a ghost button, all
 * passed through the header's trailing content lambda. Every callback is an empty lambda, so the
 * preview shows layout and styling only.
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
private fun TravelHeaderAllButtonsPreview() {
    TravelHeader {
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Share),
            onClick = {},
            size = TravelTheme.iconSize.medium1,
        )
        // Unlike the share button, this one passes an explicit tint, t0.t_2.g, and keeps the same
        // medium1 icon size.
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Filled.Favorite),
            onClick = {},
            size = TravelTheme.iconSize.medium1,
            tint = t0.t_2.g,
        )
        TravelGhostButton("Button", {})
    }
}
