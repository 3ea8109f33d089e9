/*
 * Holds two fixed composable lambdas, created once on first access of the object; iconContent
 * draws the Icons.Colored.RegularDark vector and surfaceContent hands that same lambda to
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

// Shared composable content: the icon alone, and the icon placed on a surface.
object RegularComposables {
  /**
   * No tint argument is given, so TravelIcon's default tint applies.
   */
  internal val iconContent: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Colored.RegularDark))
  }

  internal val surfaceContent: @Composable () -> Unit = {
    TravelSurface(content = iconContent)
  }
}
