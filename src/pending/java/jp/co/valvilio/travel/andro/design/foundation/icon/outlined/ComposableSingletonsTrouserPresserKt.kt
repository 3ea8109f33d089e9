/*
 * Pairs a shared composable that draws the outlined TrouserPresser icon with one that shows it on
 * TravelSurface. Each is created once with its object.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import color.ColorAlpha

/** @suppress */
internal object ComposableSingletonsTrouserPresserKt {
  /**
   * The tint is ColorAlpha.color, looked up on every run of this lambda.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(Icons.Outlined.TrouserPresser),
      tint = ColorAlpha.color
    )
  }

  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
