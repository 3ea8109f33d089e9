package search.cache

/**
 * Filters are kept as plain string pairs tied to one searchId.
 */
data class RecentSearches(
    val filters: Map<String, String>,
    val searchId: Long,
)
