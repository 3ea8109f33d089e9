/*
 * Recent filter map per search id; Adapter converts the map to and from a String column.
 */
package search.cache

import app.cash.sqldelight.ColumnAdapter

data class RecentSearches(
    val filters: Map<String, List<String>>,
    val searchId: Long,
) {
    class Adapter(
        val filtersAdapter: ColumnAdapter<Map<String, List<String>>, String>,
    )
}
