/*
 * Keeps a single stored lambda that renders PreSuperSaleMobileTag with defaults.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

object ComposableSingletonsProviderTagKt38 {
  val content: @Composable () -> Unit = {
    PreSuperSaleMobileTag()
  }
}
