/*
 * Draws a TravelSurface whose content is ComposableSingletonsListItemKt.lambda2, read each time
 * this runs.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsListItemKt11 {
  @Composable
  public operator fun invoke() {
    TravelSurface(content = ComposableSingletonsListItemKt.lambda2)
  }
}
