package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Holds two composable lambdas for the outlined chevron-up icon, built once when the object is
 * first accessed. lambda1 draws the icon, and lambda2 places that same lambda1 instance inside a
 * TravelSurface.
 */
public object ComposableSingletonsChevronUpKt {
  /**
   * Draws the outlined chevronUp icon tinted Color.Unspecified, the same tint as chevronDown.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(image = Icons.Outlined.ChevronUp),
      tint = Color.Unspecified)
  }

  /**
   * Hands the shared lambda1 instance to the surface, so the content is the same one each time
   * lambda2 runs.
   */
  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
