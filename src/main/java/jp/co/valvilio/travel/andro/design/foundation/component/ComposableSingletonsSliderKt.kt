/*
 * Holds two composable lambdas: lambda_1 stacks four TravelRatingSlider calls in a column with
 * 16.dp padding and 16.dp spacing, and lambda_2 shows lambda_1 inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$SliderKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Only the first argument changes across these calls (0, 0.5, 0.8, 1), and the second
            // stays at 1f.
            TravelRatingSlider(0f, 1f)
            TravelRatingSlider(0.5f, 1f)
            TravelRatingSlider(0.8f, 1f)
            TravelRatingSlider(1f, 1f)
        }
    }

    /**
     * lambda_1 is read when this lambda runs, so reassigning lambda_1 changes what this one shows.
     */
    internal var lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }
}
