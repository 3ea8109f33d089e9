package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsPowerOutletKt {
  /**
   * Draws the outlined power outlet icon with tint Color.Unspecified. lambda_2 reads this same property rather
   * than building its own icon.
   */
  internal val lambda_1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.PowerOutlet), tint = Color.Unspecified)
  }

  /**
   * Shows lambda_1 inside a TravelSurface.
   */
  internal val lambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsPowerOutletKt.lambda_1)
  }
}
