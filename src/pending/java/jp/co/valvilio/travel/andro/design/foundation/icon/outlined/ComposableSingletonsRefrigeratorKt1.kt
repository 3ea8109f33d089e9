/*
 * Holds one composable lambda that draws the outlined refrigerator icon with tint
 * Color.Unspecified; unlike the sibling objects, it has no lambda_2 and never wraps the icon in a
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsRefrigeratorKt {
  /**
   * Draws the outlined refrigerator icon with tint Color.Unspecified.
   */
  internal val lambda_1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Refrigerator), tint = Color.Unspecified)
  }
}
