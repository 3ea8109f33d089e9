/*
 * Wraps ComposableSingletonsTravelHeaderKt.lambda_24 in a TravelSurface and exposes the result as
 * its own lambda_24.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTravelHeaderKt18 {
    @JvmField
    val lambda_24: @Composable () -> Unit = {
        TravelSurface(
            content = ComposableSingletonsTravelHeaderKt.lambda_24
        )
    }
}
