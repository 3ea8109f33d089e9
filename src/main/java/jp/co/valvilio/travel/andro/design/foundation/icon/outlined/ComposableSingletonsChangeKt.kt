/*
 * Holds two reusable composable lambdas for the Change image. One draws it through TravelIcon with
 * Color.Unspecified as the tint, and the other places that drawing inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

@Suppress("ObjectPropertyName", "ClassName", "ktlint:standard:function-naming")
internal object `ComposableSingletons$ChangeKt` {
  /**
   * `Change` comes unqualified from this package and is wrapped as an ImageVector resource.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Change), tint = Color.Unspecified)
  }
  /**
   * TravelSurface receives the icon lambda as its content.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
