/*
 * Keeps a single stored lambda that renders PreSuperSaleEligibleTags with defaults.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

object ComposableSingletonsProviderTagKt42 {
  val content: @Composable () -> Unit = {
    PreSuperSaleEligibleTags()
  }
}
