/*
 * Holds two composable lambdas for the outlined child icon, built once when the object is first
 * accessed. lambda2 renders lambda1 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

public object ComposableSingletonsChildKt {
  /**
   * Omits tint, so the icon takes TravelIcon's default tint.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(image = Icons.Outlined.Child))
  }

  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
