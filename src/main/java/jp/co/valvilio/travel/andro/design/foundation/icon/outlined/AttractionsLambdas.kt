package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * The tint Color.Unspecified is fixed here. The lambda has no parameters, so callers cannot recolor it.
 */
internal val attractionsIcon: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Attractions), tint = Color.Unspecified)
}

/**
 * Any change to attractionsIcon shows up in this surface variant too.
 */
internal val attractionsIconOnSurface: @Composable () -> Unit = {
    TravelSurface(content = attractionsIcon)
}
