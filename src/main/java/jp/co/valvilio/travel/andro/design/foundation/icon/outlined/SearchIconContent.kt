/*
 * Draws the outlined search vector with TravelIcon and passes only the icon resource.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * No tint argument is given, so TravelIcon's default tint applies instead of Color.Unspecified or
 * a theme color.
 */
internal val searchIconContent: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Search))
}
