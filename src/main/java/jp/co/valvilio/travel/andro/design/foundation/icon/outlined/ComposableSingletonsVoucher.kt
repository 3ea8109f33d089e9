/*
 * Holds two shared composable lambdas that draw the outlined voucher icon. lambda_2 wraps lambda_1
 * inside a TravelSurface, so both render the same icon.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsVoucher {
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Voucher),
        tint = Color.Unspecified,
        )
  }

  @JvmField
  val lambda_2: @Composable () -> Unit = {
    TravelSurface {
      // Reuses the shared lambda_1 instance instead of building a new icon lambda, so the icon
      // arguments live in one place.
      lambda_1()
    }
  }
}
