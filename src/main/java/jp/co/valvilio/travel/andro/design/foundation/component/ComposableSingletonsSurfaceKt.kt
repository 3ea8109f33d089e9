/*
 * Provides a composable that draws TravelSurface as a fixed 100.dp square, with the empty lambda_1
 * as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$SurfaceKt` {
    internal var lambda_1: @Composable () -> Unit = {}

    internal var lambda_2: @Composable () -> Unit = {
        TravelSurface(modifier = Modifier.size(100.dp), content = lambda_1)
    }
}
