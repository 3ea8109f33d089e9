/*
 * Binds one SqlDriver both to the transaction support inherited from TransacterImpl and to the
 * generated SearchQueries. Transactions opened through this object and the queries it exposes
 * therefore share that driver, and the three column adapters convert the custom column types.
 */
package search.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.search2.SearchQueries
import search.cache.AreaHistory
import search.cache.RecentSearches
import search.cache.SearchEntity

internal class SearchDatabaseImpl(
    searchEntityAdapter: SearchEntity.Adapter, driver: SqlDriver,
    areaHistoryAdapter: AreaHistory.Adapter, recentSearchesAdapter: RecentSearches.Adapter
) : TransacterImpl(
    driver
), SearchDatabase {
    override val searchQueries: SearchQueries

    init {
        // queries gets the same driver instance that is also passed to TransacterImpl.
        this.searchQueries = SearchQueries(
            searchEntityAdapter, driver, areaHistoryAdapter,
            recentSearchesAdapter
        )
    }
}
