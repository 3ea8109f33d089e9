/*
 * Declares a composable invoke operator that renders nothing when called.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsListItemKt1 {

  @Composable
  public operator fun invoke() {
  }
}
