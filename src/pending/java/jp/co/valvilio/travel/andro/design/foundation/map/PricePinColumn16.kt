/*
 * Shows a TravelMapPricePin given only its text, "8,720円", in a Column that lambda_17 wraps.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal val lambda_16: @Composable() () -> Unit = {
    Column {
        TravelMapPricePin(text = "8,720円")
    }
}
