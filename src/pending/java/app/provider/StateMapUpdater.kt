/*
 * Returns a copy of the plan favorite map updated from a bookmark action state. Added sets the
 * plan to true, removed sets it to false, and other states give an unchanged copy.
 */
package app.provider

class StateMapUpdater {
    suspend fun shouldNotEmitFavorite(
        favoriteStateMap: Map<Int?, Boolean>,
        state: BookmarkActionState
    ): Map<Int?, Boolean> {
        // Copying leaves the caller's map untouched and keeps key order; a new planId goes at the
        // end.
        val newMap = LinkedHashMap(favoriteStateMap)
        when (state) {
            is BookmarkActionAdded -> {
                // read the event content only once
                val planId = state.planId.content
                // A null planId adds nothing.
                if(planId != null) {
                    newMap[planId] = true
                }
            }
            is BookmarkActionRemoved -> {
                val planId = state.planId.content
                if(planId != null) {
                    newMap[planId] = false
                }
            }
            BookmarkActionIdle -> {
            }

            is BookmarkActionRemoveFailed -> {
            }

            is BookmarkActionFailed -> {
            }
        }
        return newMap
    }
}
