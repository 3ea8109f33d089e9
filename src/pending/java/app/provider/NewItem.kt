/*
 * Wraps one ReviewItemData; toString prints New(item=...) instead of the data-class default name.
 */
package app.provider

import review.responses.ReviewItemData

data class NewItem(val item: ReviewItemData) {
    override fun toString(): String = "New(item=$item)"
}
