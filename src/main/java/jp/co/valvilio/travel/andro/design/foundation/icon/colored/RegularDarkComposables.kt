/*
 * Keeps one shared pair of composable lambdas for the RegularDark vector, visible only inside this
 * module; surfaceContent wraps iconContent in TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

// Shared composable content: the icon alone, and the icon placed on a surface.
object RegularDarkComposables {
  /**
   * Tint is left at TravelIcon's default, unlike the Silver, Star and Platinum variants.
   */
  internal val iconContent: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Colored.RegularDark))
  }

  internal val surfaceContent: @Composable () -> Unit = {
    TravelSurface(content = iconContent)
  }
}
