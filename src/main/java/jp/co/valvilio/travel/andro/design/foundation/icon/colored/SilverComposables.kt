/*
 * Holds two fixed composable lambdas for the silver colored icon, created once on first access of
 * the object; surfaceContent renders by passing iconContent to TravelSurface as content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

// Shared composable content: the icon alone, and the icon placed on a surface.
object SilverComposables {
  /**
   * Color.Unspecified overrides TravelIcon's default tint, so the result depends on how TravelIcon
   * treats an unspecified color.
   */
  internal val iconContent: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Colored.silver), tint = Color.Unspecified)
  }

  internal val surfaceContent: @Composable () -> Unit = {
    TravelSurface(content = iconContent)
  }
}
