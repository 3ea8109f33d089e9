/*
 * Produces a fresh bookmark flag map keyed by hotel number from the previous map and one action;
 * the input is only read, and the copy keeps its insertion order.
 */
package app.provider

/**
 * Copies the flag map and records the result of a bookmark action in it.
 */
class BuildFlagMapLambda {
    suspend fun invoke(flags: Map<Int, Boolean>, action: BookmarkAction): Map<Int, Boolean> {
        val mutableMap = LinkedHashMap<Int, Boolean>()
        mutableMap.putAll(flags)
        when (action) {
            BookmarkAction.Idle,
            is BookmarkAction.Failed,
            is BookmarkAction.RemoveFailed -> {
                // No state change
            }

            is BookmarkAction.Added -> {
                val hotelNo = action.value.content
                // A null hotel number leaves the copy unchanged; Added with 5 turns {5=false} into
                // {5=true}.
                if (hotelNo != null) {
                    mutableMap[hotelNo] = true
                }
            }

            is BookmarkAction.Removed -> {
                val hotelNo = action.value.content
                if (hotelNo != null) {
                    mutableMap[hotelNo] = false
                }
            }
        }
        return mutableMap
    }
}
