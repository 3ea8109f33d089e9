package jp.co.valvilio.travel.andro.design.foundation.component

import android.text.TextUtils
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Shows digit-only input formatted by numberFormatter; only the display changes, and the stored
 * value keeps the raw digits.
 */
class NumericVisualTransformation(
    private val numberFormatter: NumberFormat,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Remove surrounding whitespace before checking the input.
        val input = text.text.trim()
        // Blank or non-numeric input is left unchanged
        if (input.isEmpty() || !TextUtils.isDigitsOnly(input)) {
            // Identity mapping holds because the original text is returned unchanged.
            return TransformedText(text, OffsetMapping.Identity)
        }

        // Convert it to BigDecimal
        val decimal = BigDecimal(input)
        // Format it to String with the NumberFormatter to attach symbols like , or .
        val output = numberFormatter.format(decimal)
        // A grouping formatter turns 1234567 into 1,234,567.
        val outputString = output
        // Once we have formatted String, now we create a mapping for offsets
        val numberOffsetTransformation =
            NumericOffsetMapping(input, outputString)
        // Offsets are mapped against the trimmed input, not the raw text.
        return TransformedText(
            text = AnnotatedString(outputString),
            offsetMapping = numberOffsetTransformation,
        )
    }
}
