/*
 * Provides a shared composable that draws the outlined Vegetarian icon and a second one that nests
 * that drawing in TravelSurface. Both are built once with their object.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/** @suppress */
internal object ComposableSingletonsVegetarianKt {
  /**
   * One instance for every caller, created when the object loads. It renders vegetarian in
   * Color.Unspecified.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(Icons.Outlined.Vegetarian),
      tint = Color.Unspecified
    )
  }

  /**
   * Invoking this composes TravelSurface with lambda1 as its content, so the icon appears inside
   * the surface.
   */
  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
