/*
 * Keeps a single stored lambda that renders PreSuperSaleTag with defaults.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

object ComposableSingletonsProviderTagKt36 {
  val content: @Composable () -> Unit = {
    PreSuperSaleTag()
  }
}
