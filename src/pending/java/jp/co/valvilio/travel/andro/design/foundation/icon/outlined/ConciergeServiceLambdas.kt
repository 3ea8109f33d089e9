/*
 * Offers composable lambdas for the outlined ConciergeService icon: `lambda-1` wraps the vector in
 * IconResource.ImageVector for TravelIcon, and `lambda-2` hosts it as TravelSurface content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ConciergeServiceLambdas {
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(painterResource = IconResource.ImageVector(vector = Icons.Outlined.ConciergeService))
  }

  /**
   * Shares the single `lambda-1` instance rather than building a new icon lambda.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
