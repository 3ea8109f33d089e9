/*
 * Shows the outlined Gift vector from Icons by passing it to TravelIcon as an ImageVector
 * resource.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
fun GiftIcon() {
    // Color.Unspecified is passed as the tint, so no tint colour is chosen here.
    TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Gift), tint = Color.Unspecified)
}
