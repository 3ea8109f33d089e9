/*
 * Keeps two composable lambdas for the outlined windmill icon. lambda_1 draws the vector icon, and
 * lambda_2 draws it within a TravelSurface by calling lambda_1.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsWindmill {
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Windmill),
        tint = Color.Unspecified,
        )
  }

  /**
   * Every read returns the same lambda object, because the field is set once when the object
   * initializes.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit = {
    TravelSurface {
      lambda_1()
    }
  }
}
