/*
 * Draws an outlined Home icon tinted with the theme's onDisabled colour. A caller invokes the
 * object with a Composer and change flags, and invoke passes both unchanged to the stored
 * composable lambda.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Home
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.jvm.functions.Function2

internal object ComposableSingletonsBadgeKt21 : Function2<Composer, Int, Unit> {
  /**
   * This lambda is created once, so every caller shares it. The tint is read inside the body, so
   * it follows whichever TravelTheme is current each time the lambda runs.
   */
  private val content: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(Icons.Outlined.Home),
      modifier = Modifier.width(TravelBottomTabBarItemDefaults.ItemWidth),
      size = TravelBottomTabBarItemDefaults.iconSize,
      tint = TravelTheme.colors.onDisabled,
    )
  }

  // A compiled composable lambda takes the composer and the change flags as its arguments.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
  }
}
