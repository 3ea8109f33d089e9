/*
 * Holds two composable lambdas for the outlined check icon that are built once, when the object is
 * first accessed. lambda1 draws the icon through TravelIcon, and lambda2 wraps lambda1 in a
 * TravelSurface, so every read of either one returns the same instance.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

public object ComposableSingletonsCheckKt {
  /**
   * Draws the outlined check icon tinted Color.Unspecified instead of TravelIcon's default
   * tint.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(image = Icons.Outlined.Check),
      tint = Color.Unspecified)
  }

  /**
   * Passes lambda1 itself as the content rather than a new lambda, so the surface always receives
   * the same content instance.
   */
  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
