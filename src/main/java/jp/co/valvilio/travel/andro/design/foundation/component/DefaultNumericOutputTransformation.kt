/*
 * Adds thousands separators to digits-only field text, changing only what is displayed, not the
 * stored value.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

import android.text.TextUtils

class DefaultNumericOutputTransformation : OutputTransformation {
    override fun TextFieldBuffer.transformOutput() {
        val currentText = originalText
        if (currentText.isNotEmpty() && TextUtils.isDigitsOnly(currentText)) {
            // Insert a comma every three digits, counting from the right.
            var digitPosition = currentText.length
            // Inserting from right to left keeps earlier indices valid, e.g. "1234567" gets commas
            // at 4 and 1, giving "1,234,567".
            while (digitPosition > 3) {
                digitPosition -= 3
                replace(digitPosition, digitPosition, ",")
            }
        }
    }
}
