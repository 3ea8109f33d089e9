/*
 * Keeps two composable lambdas for the outlined card placeholder icon, each created once with the
 * object. The first draws the icon through TravelIcon, and the second supplies it as TravelSurface
 * content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Suppress("ObjectPropertyName", "ClassName", "ktlint:standard:function-naming")
internal object `ComposableSingletons$CardPlaceHolderKt` {
  /**
   * Only the image is given, so TravelIcon's default tint is used.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.CardPlaceHolder))
  }
  /**
   * `lambda-1` is read at invocation time, so reordering these properties is harmless.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
