/*
 * Watches a TextFieldState and turns each distinct text into a BigDecimal and a comma-free string,
 * passing both to onValueChange. Empty text reports null and an empty string. Text that fails to
 * parse reports nothing, so the caller keeps its last value.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import java.math.BigDecimal
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.Logger

internal suspend fun CoroutineScope.NumericTravelTextFieldEffect(
    textFieldState: TextFieldState,
    onValueChange: (BigDecimal?, String) -> Unit,
    numberFormat: NumberFormat,
) {
    snapshotFlow { textFieldState.text }
        .distinctUntilChanged()
        .collectLatest { text: CharSequence ->
            val stringValueWithoutUnit = text.toString().replace(",", "")
            // NumberFormat.parse reads only a leading number, so "12a" gives 12. Its Long or
            // Double result goes through its string form: "1,234.5" becomes "1234.5" and then
            // BigDecimal 1234.5.
            val bigDecimalValue: BigDecimal? = if (stringValueWithoutUnit.isNotEmpty()) {
                try {
                    numberFormat.parse(stringValueWithoutUnit)?.let {
                        BigDecimal(it.toString())
                    }
                } catch (e: Exception) {
                    // Text with no leading number throws here. The exception is logged and the
                    // text is treated as unparsable.
                    Logger.instance.logException(e)
                    null
                }
            } else {
                null
            }
            when {
                stringValueWithoutUnit.isEmpty() -> onValueChange(null, "")

                // The value is reported with the comma-stripped text, not the text as typed.
                bigDecimalValue != null -> onValueChange(
                    bigDecimalValue,
                    stringValueWithoutUnit,
                )

                else -> {
                    // unparsable input is ignored
                }
            }
        }
}
