/*
 * Previews the new-window vector on TravelSurface with tint Color.Unspecified.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

@Preview
@Composable
internal fun NewWindowSurface() {
    TravelSurface {
        // NewWindow is named bare, not through Icons.Outlined, so with no import supplying it, it
        // resolves to a declaration in this package.
        TravelIcon(
            IconResource.ImageVector(
                NewWindow
            ),
            tint = Color.Unspecified
        )
    }
}
