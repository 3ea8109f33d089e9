/*
 * Holds two fixed composable lambdas for the Platinum colored icon, created once on first access
 * of the object; surfaceContent renders by calling TravelSurface with iconContent as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

// Shared composable content: the icon alone, and the icon placed on a surface.
object PlatinumComposables {
  /**
   * Passes Color.Unspecified as tint instead of relying on TravelIcon's default, so removing it
   * can change the drawn colors.
   */
  internal val iconContent: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Colored.Platinum), tint = Color.Unspecified)
  }

  internal val surfaceContent: @Composable () -> Unit = {
    TravelSurface(content = iconContent)
  }
}
