/*
 * Builds a new bookmark flag map from the current map and an action, leaving the input map
 * unchanged.
 */
package app.provider

internal class SelectionMapUpdater {
    suspend operator fun invoke(
        currentFlags: Map<Int, Boolean>,
        action: BookmarkActionState,
    ): Map<Int, Boolean> {
        val updated = mutableMapOf<Int, Boolean>()
        updated.putAll(currentFlags)

        when (action) {
            is BookmarkActionAdded -> {
                // Added sets the flag for the id to true, and Removed sets it to false, adding the
                // key if it is missing. Null content leaves the map as it was.
                val id = action.event.content as Int?
                if (id != null) {
                    updated[id] = true
                }
            }
            is BookmarkActionRemoved -> {
                val id = action.event.content as Int?
                if (id != null) {
                    updated[id] = false
                }
            }
            // Idle and both failure states return an unchanged copy.
            BookmarkActionIdle, Failed, BookmarkActionRemoveFailed -> {
                // no-op
            }
        }

        return updated
    }
}
