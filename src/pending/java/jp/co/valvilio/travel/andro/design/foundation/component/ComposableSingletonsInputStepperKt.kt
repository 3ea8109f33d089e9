/*
 * Holds two composable lambdas that lay out TravelInputStepper samples in a column. lambda2 wraps
 * lambda1 in a TravelSurface. Each stepper gets a fixed count and a no-op onStepChange, so the
 * shown value never changes from these callers.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletonsInputStepperKt {
  @kotlin.jvm.JvmField
  public var lambda1: @Composable () -> Unit = {
    Column(
      modifier = Modifier.padding(
        all = 16.dp
      )
        .background(TravelTheme.colors.background),
      verticalArrangement = Arrangement.spacedBy(
        space = 16.dp
      ),
      horizontalAlignment = Alignment.Start) {
      TravelInputStepper(
        count = 1,
        onStepChange = {},
        availableSteps = 0..10
      )

      // count equals the top of availableSteps, 100 in 0..100.
      TravelInputStepper(
        count = 100,
        onStepChange = {},
        availableSteps = 0..100
      )
      // count equals the bottom of availableSteps, 0 in 0..100.
      TravelInputStepper(
        count = 0,
        onStepChange = {},
        availableSteps = 0..100
      )
      // count -1 lies below availableSteps 0..10, so this passes a value outside the range.
      TravelInputStepper(
        count = -1,
        onStepChange = {},
        availableSteps = 0..10
      )
      // Same values as the first stepper, with enabled false, for a side-by-side disabled
      // comparison.
      TravelInputStepper(
        count = 1,
        onStepChange = {},
        availableSteps = 0..10,
        enabled = false
      )
    }
  }

  /**
   * lambda1 is read each time this lambda runs, so reassigning that var changes what the surface
   * shows.
   */
  @kotlin.jvm.JvmField
  public var lambda2: @Composable () -> Unit = {
    TravelSurface(
      content = lambda1
    )
  }
}
