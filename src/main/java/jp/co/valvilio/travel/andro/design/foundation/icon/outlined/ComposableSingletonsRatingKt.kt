/*
 * Holds two composable lambdas: lambda_1 draws the outlined rating icon, and lambda_2 shows that
 * same lambda_1 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsRatingKt {
  /**
   * Passes no tint or modifier, so TravelIcon's default parameter values apply, unlike the sibling
   * icons that set Color.Unspecified.
   */
  internal val lambda_1: @Composable () -> Unit = {
    TravelIcon(
      IconResource.ImageVector(Icons.Outlined.Rating),
    )
  }

  internal val lambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsRatingKt.lambda_1)
  }
}
