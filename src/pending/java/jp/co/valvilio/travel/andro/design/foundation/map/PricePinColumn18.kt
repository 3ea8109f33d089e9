/*
 * Price pin "8,720円" with positional Booleans false, false, true after the text, wrapped by
 * lambda_19.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal val lambda_18: @Composable() () -> Unit = {
    Column {
        TravelMapPricePin(text = "8,720円", false, false, true)
    }
}
