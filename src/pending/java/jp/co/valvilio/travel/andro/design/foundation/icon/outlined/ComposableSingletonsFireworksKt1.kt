package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Sets color to Color.Unspecified explicitly, as ferry does; this file defines no TravelSurface variant.
 */
@Suppress("ObjectPropertyName")
internal val fireworksLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Fireworks), tint = Color.Unspecified)
}
