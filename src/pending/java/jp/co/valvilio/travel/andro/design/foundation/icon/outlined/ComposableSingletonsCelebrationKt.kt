/*
 * Provides two reusable composable lambdas for the outlined celebration icon. The first renders it
 * through TravelIcon with an explicit Color.Unspecified tint. The second places that rendering
 * inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Suppress("ObjectPropertyName", "ClassName", "ktlint:standard:function-naming")
internal object `ComposableSingletons$CelebrationKt` {
  /**
   * The tint is passed explicitly, as with Cancel, Change and CarTaxi, rather than left to
   * TravelIcon's default.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Celebration), tint = Color.Unspecified)
  }
  /**
   * The wrapper reuses the single `lambda-1` instance as its surface content.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
