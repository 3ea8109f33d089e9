package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import color.ColorAlpha

/** @suppress */
internal object ComposableSingletonsVegetarianKt {
  /**
   * One instance for every caller, created when the object loads. It renders vegetarian in
   * ColorAlpha.color.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(Icons.Outlined.Vegetarian),
      tint = ColorAlpha.color
    )
  }

  /**
   * lambda1 is read only when this runs, so the field order is free.
   */
  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
