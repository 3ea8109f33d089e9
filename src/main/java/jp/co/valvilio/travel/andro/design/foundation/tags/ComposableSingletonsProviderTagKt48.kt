/*
 * Stores a lambda that renders PointUpChanceTag with the fixed label "3.5%".
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

object ComposableSingletonsProviderTagKt48 {
  val content: @Composable () -> Unit = {
    PointUpChanceTag(
      label="3.5%",
    )
  }
}
