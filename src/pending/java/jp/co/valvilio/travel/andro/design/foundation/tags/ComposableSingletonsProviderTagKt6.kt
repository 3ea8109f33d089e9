/*
 * Stores a lambda that calls TravelSurface, passing it lambda_13 from
 * ComposableSingletonsProviderTagKt as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

object ComposableSingletonsProviderTagKt6 {
  val content: @Composable () -> Unit = {
    TravelSurface(content=ComposableSingletonsProviderTagKt.lambda_13)
  }
}
