/*
 * Keeps one lambda that draws the outlined TransferArrow icon and a second that hosts it in
 * TravelSurface. Both live on a single object, so every caller gets the same instances.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/** @suppress */
internal object ComposableSingletonsTransferArrowKt {
  /**
   * Created once per process with this object. It draws transferArrow using the shared
   * Color.Unspecified tint.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(Icons.Outlined.TransferArrow),
      tint = Color.Unspecified
    )
  }

  /**
   * Reads lambda1 from the object each time this body runs, not when this field is built.
   */
  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
