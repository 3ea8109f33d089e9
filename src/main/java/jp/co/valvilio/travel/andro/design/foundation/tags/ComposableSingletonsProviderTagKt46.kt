/*
 * Keeps a single stored lambda that renders NotAppliedCampaignTag with defaults.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

object ComposableSingletonsProviderTagKt46 {
  val content: @Composable () -> Unit = {
    NotAppliedCampaignTag()
  }
}
