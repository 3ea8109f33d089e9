/*
 * Wrapper around a ProviderReviewItem whose equality, hash and text all come from the wrapped
 * item, so wrappers of equal items compare equal.
 */
package app.provider

import app.provider.review.ProviderReviewItem

internal class OldItem constructor(val item: ProviderReviewItem) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OldItem) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int = item.hashCode()

    override fun toString(): String = "Old(item=$item)"
}
