/*
 * Describes a toggle row for the profile edit screen as an EditProfileContentType. It holds the
 * switch value with its own defaults of 16.dp padding and centred alignment, and compares, hashes
 * and prints by value.
 */
package editprofile

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Equality and hash cover the toggle value, padding and alignment.
 */
class TravelProfileEditToggleItemShape(
    val boolean: Boolean,
    override val verticalPadding: Dp = 16.dp,
    override val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
): EditProfileContentType {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelProfileEditToggleItemShape) return false

        if (boolean != other.boolean) return false
        if (verticalPadding != other.verticalPadding) return false
        if (verticalAlignment != other.verticalAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-based folding as the text item, so two toggles that are equal under
        // equals share a hash.
        var result = boolean.hashCode()
        result = 31 * result + verticalPadding.hashCode()
        result = 31 * result + verticalAlignment.hashCode()
        return result
    }

    override fun toString(): String {
        // Printed with a Toggle prefix, not the class name.
        return "Toggle(" +
                "boolean=$boolean, " +
                "verticalPadding=$verticalPadding, " +
                "verticalAlignment=$verticalAlignment" +
                ")"
    }
}
