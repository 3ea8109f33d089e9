/*
 * Shows one text value in three NumericTravelTextField variants: the currency symbol after the
 * number, before it, and absent. All three fields read and write the same remembered currentValue,
 * which starts at "10000". An edit in any one field therefore appears in all three after
 * recomposition.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object ComposableSingletonsTextField7 {
    /**
     * Each onValueChange ignores its first argument and stores only the string form. Writing the
     * delegated state recomposes this lambda and feeds the new text back to every field as value.
     * Without remember the value would reset to "10000" on each recomposition.
     */
    val content: @Composable () -> Unit = {
        var currentValue by remember { mutableStateOf("10000") }
        Column {
            // Travel Text Field with the currency symbol at the end
            NumericTravelTextField(
                onValueChange = { _, stringVal -> currentValue = stringVal },
                value = currentValue,
                symbolLocation = NumericInputSymbolLocation.End("JPY"),
                height = TravelTextFieldDefaults.fieldMediumHeight
            )

            // Travel Text Field with the currency symbol at the start
            NumericTravelTextField(
                onValueChange = { _, stringVal -> currentValue = stringVal },
                value = currentValue,
                symbolLocation = NumericInputSymbolLocation.Start("JPY"),
                height = TravelTextFieldDefaults.fieldMediumHeight
            )

            // Travel Text Field without currency symbol
            NumericTravelTextField(
                onValueChange = { _, stringVal -> currentValue = stringVal },
                value = currentValue,
                height = TravelTextFieldDefaults.fieldMediumHeight
            )
        }
    }
}
