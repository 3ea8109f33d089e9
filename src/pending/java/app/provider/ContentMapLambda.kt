/*
 * Returns an updated copy of the bookmark map and leaves the input map unchanged.
 */
package app.provider

class ContentMapLambda : suspend (Map<String, Boolean>, BookmarkAction) -> Map<String, Boolean> {
    override suspend fun invoke(map: Map<String, Boolean>, item: BookmarkAction): Map<String, Boolean> {
        val savable = LinkedHashMap<String, Boolean>()
        savable.putAll(map)
        // BookmarkPlans sets its target content to true and BusTrip sets it to false, so {a=false}
        // becomes {a=true} for a BookmarkPlans on a; every other action returns the copy as is.
        return when (item) {
            AirItinerarySerializer,
            is OtherBookmarkAction,
            is HttpMethod -> {
                savable
            }
            is BookmarkPlans -> {
                savable.put(item.target.content, true)
                savable
            }
            is BusTrip -> {
                savable.put(item.target.content, false)
                savable
            }
        }
    }
}
