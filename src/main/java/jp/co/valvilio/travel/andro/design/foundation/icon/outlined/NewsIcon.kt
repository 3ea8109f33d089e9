/*
 * Previews the outlined news vector with tint Color.Unspecified.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
@Preview
internal fun NewsIcon() {
    // Unlike the surface previews, no TravelSurface wraps the icon, so nothing is drawn behind it.
    TravelIcon(
        IconResource.ImageVector(Icons.Outlined.News),
        tint = Color.Unspecified
    )
}
