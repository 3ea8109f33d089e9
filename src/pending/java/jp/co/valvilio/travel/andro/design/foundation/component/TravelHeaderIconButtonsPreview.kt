/*
 * Previews TravelHeader with two outlined icon buttons, share then favorite, placed in its
 * trailing content lambda. Neither passes a tint, so both get whatever default TravelIconButton
 * applies. Their click handlers are empty.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Favorite
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@androidx.compose.runtime.Composable
private fun TravelHeaderIconButtonsPreview() {
    TravelHeader {
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Share),
            onClick = {},
            size = TravelTheme.iconSize.medium1,
        )
        // This is the outlined favorite icon, not the filled one the other previews use.
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Favorite),
            onClick = {},
            size = TravelTheme.iconSize.medium1,
        )
    }
}
