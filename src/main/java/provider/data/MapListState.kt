package provider.data

/**
 * How the provider list map screen opens: as a list, as a map, or with bookmarked providers.
 */
enum class MapListState {
    LIST,
    MAP,
    BOOKMARK,
}
