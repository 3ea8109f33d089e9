/*
 * Renders the outlined Currency icon through TravelIcon, with no surface wrapper.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object CurrencyLambda1 {
  /**
   * As an operator invoke on an object, this lets callers write CurrencyLambda1() inside a
   * composable.
   */
  @Composable
  operator fun invoke() {
    TravelIcon(icon = IconResource.ImageVector(image = Icons.Outlined.Currency))
  }
}
