package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/** @suppress */
internal object ComposableSingletonsUpgradeMealKt {
  /**
   * Created once with the object, so every caller reuses this instance. It draws upgradeMeal
   * tinted with Color.Unspecified.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(Icons.Outlined.UpgradeMeal),
      tint = Color.Unspecified
    )
  }

  /**
   * Runs lambda1 inside a TravelSurface when invoked.
   */
  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
