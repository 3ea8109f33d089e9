/*
 * Holds the button showcase lambdas as stored values, each built once by passing a lambda, false
 * and a fixed integer to r_2. Two of them point back to code in this package: lambda_5 wraps
 * ghostButtonSamples, and lambda_6 wraps ghostButtonSurface. ghostButtonSurface in turn reads
 * lambda_5 as its content, so the two samples are linked.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import i0.r_2

// Composable lambdas of the button showcases, each wrapped with its own group key.
object `ComposableSingletons$ButtonKt` {
  /**
   * Only the first argument and the integer change from field to field, and each integer in this
   * object is distinct.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$1`.INSTANCE, false, -1608706285)

  internal val lambda_2: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$5`.INSTANCE, false, -988413226)

  internal val lambda_3: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$6`.INSTANCE, false, -1947704429)

  internal val lambda_4: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$7`.INSTANCE, false, 1448438422)

  /**
   * ghostButtonSurface reads this field as its content, so changing it also changes what lambda_6
   * renders.
   */
  internal val lambda_5: Function2<Composer, Int, Unit> =
     r_2(ghostButtonSamples, false, 1608281100)

  internal val lambda_6: Function2<Composer, Int, Unit> =
     r_2(ghostButtonSurface, false, 1074101225)

  internal val lambda_7: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$10`.INSTANCE, false, -1156087199)

  internal val lambda_8: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$11`.INSTANCE, false, -1690267074)

  internal val lambda_9: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$12`.INSTANCE, false, -1167022623)

  internal val lambda_10: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$2`.INSTANCE, false, 882193022)

  internal val lambda_11: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$3`.INSTANCE, false, 1551237908)

  internal val lambda_12: Function2<Composer, Int, Unit> =
     r_2(`ComposableSingletons$ButtonKt$4`.INSTANCE, false, 1395458967)
}
