/*
 * Composable header slot that shows an external-link action. When showLink is true, it draws a
 * ghost-style TravelIconButton with the outlined external-link icon and sends taps to onClick.
 * When showLink is false, nothing is emitted. The horizontal padding and the icon size come from
 * TravelTheme spacing and icon-size tokens, which are read through the current composer.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ExternalLink
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ExternalLinkHeaderContent(
  val showLink: Boolean,
  val onClick: () -> Unit,
) : Function3<D.X0_2, Composer, Int, Unit> {
  override fun invoke(travelHeader: D.X0_2, composer: Composer, changed: Int): Unit {
    // Skips the slot when the change flags show no new input and the composer is skipping.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // With showLink false nothing is emitted, and the header slot stays empty.
    if (showLink) {
      val themeFlags = TravelTheme.`$stable`
      // The small3 spacing token is applied as horizontal padding on both sides of the button.
      val modifier = Modifier.padding(horizontal = TravelTheme.getSpacing(composer, themeFlags).small3)
      val iconResource =
          IconResource.ImageVector(Icons.Outlined.ExternalLink)
      val medium1 = TravelTheme.getIconSize(composer, themeFlags).medium1
      val type = IconButtonType.Ghost
      // Taps go straight to the given onClick, and the button uses the ghost type at the theme's
      // medium1 icon size.
      TravelIconButton(
        iconResource,
        onClick,
        modifier,
        false,
        null,
        0.0f,
        medium1,
        type,
        0L,
        null,
        null,
        null,
        false,
        0.0f,
        0L,
        composer,
        IconResource.ImageVector.`$stable` or 0xc00000,
        0,
        32568,
      )
    }
  }
}
