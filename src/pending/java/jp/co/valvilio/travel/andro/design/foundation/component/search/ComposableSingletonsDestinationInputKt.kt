/*
 * Renders DestinationInput with every parameter at its default, and lambda_2 shows the same call
 * inside TravelSurface by passing lambda_1 as content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

public object `ComposableSingletons$DestinationInputKt` {
    internal val lambda_1: @Composable () -> Unit = {
        DestinationInput()
    }

    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }
}
