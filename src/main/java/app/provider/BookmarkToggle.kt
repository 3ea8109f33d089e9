/*
 * Wraps a bookmark action as a function of provider ID. Each call first reports the before and
 * after bookmark states, the provider ID and an add flag, then runs the action.
 */
package app.provider

private class BookmarkToggle(
    private val trackBookmark: (
        bookmarkStateBeforeUpdate: Boolean,
        bookmarkStateAfterUpdate: Boolean,
        isAddBookmark: Boolean,
        providerId: Long
    ) -> Unit,
    private val isBookmarked: Boolean,
    private val isSaved: Boolean,
    private val bookmarkAction: (Long) -> Unit,
    private val kind: Int
): Function1<Long, Unit> {
    override fun invoke(providerId: Long) {
        when (kind) {
            0 -> {
                trackBookmark(isBookmarked, isSaved, true, providerId)
                bookmarkAction(providerId)
            }
            else -> {
                // Any kind other than 0, negatives included, reports the add flag as false.
                trackBookmark(isBookmarked, isSaved, false, providerId)
                bookmarkAction(providerId)
            }

        }
    }
}
