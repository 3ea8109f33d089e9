/*
 * Draws the outlined city icon with Color.Unspecified tint, without any surface around it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * A plain composable function, not a stored lambda, so callers invoke it directly.
 */
@Composable
internal fun ComposableSingletonsCityKt1(): Unit {
  TravelIcon(
    icon = IconResource.ImageVector(image = Icons.Outlined.City),
    tint = Color.Unspecified)
}
