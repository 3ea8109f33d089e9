/*
 * Keeps a single stored lambda that renders PreSuperSaleBonusTag with defaults.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

object ComposableSingletonsProviderTagKt40 {
  val content: @Composable () -> Unit = {
    PreSuperSaleBonusTag()
  }
}
