package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.text.input.OffsetMapping

/**
 * A bidirectional mapping between the original numeric text and the formatted text.
 */
internal class NumericOffsetMapping(originalText: String, formattedText: String) : OffsetMapping {

    private val originalLength = originalText.length
    private val formattedLength = formattedText.length
    // A list where `indexes[i]` gives the position of the i-th character in the formatted string.
    private val indexes = findDigitIndexes(originalText, formattedText)

    /**
     * Finds the index of every character from [originalText] within [formattedText], maintaining the original order.
     */
    private fun findDigitIndexes(originalText: String, formattedText: String): List<Int> {
        // The search is greedy and keeps order. For example, "1234" in "1,234" gives [0, 2, 3, 4].
        val indexes = ArrayList<Int>()
        var searchIndex = 0
        for (char in originalText) {
            val foundIndex = formattedText.indexOf(char, searchIndex)
            // Every character must appear in formattedText in the same order, or the whole mapping
            // is empty.
            if (foundIndex != -1) {
                indexes.add(foundIndex)
                // Move the starting point for the next search to be after the current found digit.
                searchIndex = foundIndex + 1
            } else {
                // If a character isn't found, no mapping is built.
                return emptyList()
            }
        }
        return indexes
    }

    /**
     * Converts an offset in the original (unformatted) text to an offset in the formatted text.
     */
    override fun originalToTransformed(offset: Int): Int {
        // With "1234" formatted as "1,234", offset 4 maps to 5.
        if (indexes.isEmpty()) {
            // No mapping was built, so keep the offset within the formatted text.
            return minOf(offset, formattedLength)
        }
        if (offset >= originalLength) {
            // Cursor is at the very end of the text.
            return indexes.last() + 1
        }
        // Find the position of the digit in the formatted text that corresponds to the offset in the original text.
        return indexes[offset]
    }

    /**
     * Converts an offset in the formatted text back to an offset in the original (unformatted) text.
     */
    override fun transformedToOriginal(offset: Int): Int {
        // This maps to the first character at or after offset. For example, offset 2 in "1,234"
        // gives 1, and offsets past the last character give originalLength.
        val nextDigitIndex = indexes.indexOfFirst { it >= offset }
        return if (nextDigitIndex != -1) nextDigitIndex else originalLength
    }
}
