/*
 * Returns a copy of the hotel-number-to-bookmarked map updated by one bookmark action, so the
 * input map itself is never mutated.
 */
package app.provider

internal class BookmarkStateMapper {
    suspend operator fun invoke(
        bookmarks: Map<Int, Boolean>,
        state: BookmarkActionState,
    ): Map<Int, Boolean> =
        bookmarks.toMutableMap().apply {
            when (state) {
                // Idle and both failure kinds return the unchanged copy; for added or removed
                // events, a null content also leaves it unchanged.
                BookmarkActionIdle, is BookmarkActionState.Failed, is Failed2 -> {}
                is BookmarkActionAdded -> state.event.content?.let { hotelNo ->
                    this[hotelNo] = true
                }

                is BookmarkActionState.Removed -> state.event.content?.let { hotelNo ->
                    this[hotelNo] = false
                }
            }
        }
}
