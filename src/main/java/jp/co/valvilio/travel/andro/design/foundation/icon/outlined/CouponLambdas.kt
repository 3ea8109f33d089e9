/*
 * Supplies the outlined Coupon icon as a composable lambda, plus a second lambda that shows it
 * inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object CouponLambdas {
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(image =
        Icons.Outlined.Coupon))
  }

  /**
   * Reads `lambda-1` only when invoked, so it sees the initialized property regardless of
   * declaration order.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
