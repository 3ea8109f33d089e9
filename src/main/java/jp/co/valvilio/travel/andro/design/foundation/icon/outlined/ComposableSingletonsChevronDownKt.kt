/*
 * Holds two composable lambdas for the outlined chevron-down icon, built once when the object is
 * first accessed. lambda2 renders lambda1 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

public object ComposableSingletonsChevronDownKt {
  /**
   * Passes Color.Unspecified as the tint, matching the check and chevron-up icons.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(image = Icons.Outlined.ChevronDown),
      tint = Color.Unspecified)
  }

  /**
   * Reuses the shared lambda1 instance as the surface content.
   */
  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
