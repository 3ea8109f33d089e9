/*
 * Keeps two reusable composable lambdas for the Cancel image. The first draws it through
 * TravelIcon with Color.Unspecified passed as the tint, and the second places that icon in
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

@Suppress("ObjectPropertyName", "ClassName", "ktlint:standard:function-naming")
internal object `ComposableSingletons$CancelKt` {
  /**
   * `Cancel` is resolved unqualified from this package. The tint is passed explicitly instead of
   * relying on TravelIcon's default.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Cancel), tint = Color.Unspecified)
  }
  /**
   * The surface content is the icon lambda above, reused rather than recreated.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
