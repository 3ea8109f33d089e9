/*
 * Price pin "8,720円" with positional Booleans true, true, false after the text, wrapped by
 * lambda_3.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal val lambda_2: @Composable() () -> Unit = {
    Column {
        TravelMapPricePin(text = "8,720円", true, true, false)
    }
}
