/*
 * Builds composable lambdas for the outlined CreditCard icon, tinted with the theme's
 * onCanvasPrimary color, with `lambda-2` placing `lambda-1` inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object CreditCardLambdas {
  /**
   * The tint is looked up from TravelTheme.colors each time this lambda runs, not once when the
   * object is created.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(image = Icons.Outlined.CreditCard),
      tint = TravelTheme.colors.onCanvasPrimary
    )
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
