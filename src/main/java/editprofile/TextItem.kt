/*
 * Describes a text row's content for the profile edit screen as an EditProfileContentType. It
 * carries the text plus its vertical padding and alignment, with value-based equality, hashing and
 * a readable toString.
 */
package editprofile

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Equality and hash cover currentValue, padding and alignment, so two items with the same text and
 * layout compare equal.
 */
class TravelProfileEditTextItemShape(
    val currentValue: String,
    override val verticalPadding: Dp = 12.dp,
    override val verticalAlignment: Alignment.Vertical = Alignment.Top
): EditProfileContentType {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelProfileEditTextItemShape) return false

        if (currentValue != other.currentValue) return false
        if (verticalPadding != other.verticalPadding) return false
        if (verticalAlignment != other.verticalAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentValue.hashCode()
        // Folds each field in with the usual 31 multiplier, so equal items always give equal
        // hashes, as equals requires.
        result = 31 * result + verticalPadding.hashCode()
        result = 31 * result + verticalAlignment.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed prefix is Text, not the class name.
        return "Text(" +
                "currentValue=$currentValue, " +
                "verticalPadding=$verticalPadding, " +
                "verticalAlignment=$verticalAlignment" +
                ")"
    }

}
