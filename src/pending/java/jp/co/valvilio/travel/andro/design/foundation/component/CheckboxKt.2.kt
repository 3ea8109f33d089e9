package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import i0.r_2

// Composable lambdas of the checkbox showcase, each wrapped with its own group key.
object `ComposableSingletons$CheckboxKt` {
  /**
   * checkboxSurface casts and uses this by name, so it must keep wrapping checkboxSamples.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
     r_2(checkboxSamples, false, -1493023332)

  /**
   * Wraps checkboxSurface, which reads lambda_1 only when it runs.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> =
     r_2(checkboxSurface, false, 823698527)
}
