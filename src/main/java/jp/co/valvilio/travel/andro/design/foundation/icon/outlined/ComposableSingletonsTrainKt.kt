/*
 * Holds two shared composable lambdas: the first draws the outlined Train icon, and the second
 * places that first lambda inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/** @suppress */
internal object ComposableSingletonsTrainKt {
  /**
   * Tints with Color.Unspecified, Compose's marker for no color set, rather than a concrete color.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(Icons.Outlined.Train),
      tint = Color.Unspecified
    )
  }

  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
