/*
 * Renders one TravelMapClusterPin with text "+999" and favorite true, shown inside lambda_14.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable

internal val lambda_13: @Composable() () -> Unit = {
    TravelMapClusterPin(
        text = "+999",
        favorite = true
    )
}
