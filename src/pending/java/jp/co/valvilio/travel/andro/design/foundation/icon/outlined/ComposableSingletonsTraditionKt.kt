/*
 * Holds a shared composable for the outlined Tradition icon and one that hosts it in
 * TravelSurface. Unlike the Color.Unspecified variants, the tint here comes from ColorAlpha.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import color.ColorAlpha

/** @suppress */
internal object ComposableSingletonsTraditionKt {
  /**
   * ColorAlpha.color is read each time this runs, not fixed when the object is built.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(Icons.Outlined.Tradition),
      tint = ColorAlpha.color
    )
  }

  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
