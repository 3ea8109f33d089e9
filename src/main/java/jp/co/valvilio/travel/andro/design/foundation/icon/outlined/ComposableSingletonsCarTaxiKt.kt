/*
 * Provides two composable lambdas for the outlined car taxi icon, held as object properties so
 * each is created once. The first renders the icon through TravelIcon with an explicit
 * Color.Unspecified tint, and the second nests it in TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Suppress("ObjectPropertyName", "ClassName", "ktlint:standard:function-naming")
internal object `ComposableSingletons$CarTaxiKt` {
  /**
   * Unlike the camping icon, this passes a tint argument rather than taking TravelIcon's default.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.CarTaxi), tint = Color.Unspecified)
  }
  /**
   * This wraps `lambda-1`, which is looked up when this lambda is invoked.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
