/*
 * Provides composable lambdas for the outlined CornerRoom icon, where `lambda-2` renders
 * `lambda-1` as the content of TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object CornerRoomLambdas {
  /**
   * Passes Color.Unspecified as the tint explicitly rather than leaving the tint argument to
   * TravelIcon.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(image = Icons.Outlined.CornerRoom),
      tint = Color.Unspecified
    )
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
