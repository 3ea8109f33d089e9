package search.db

import B4.i_2
import F4.j
import app.common.ClipDataPermissions
import app.flow2.LoginSession
import app.search2.SearchQueries
import search.SearchDatabase
import search.cache.ApiProvider

internal class SearchDatabaseImpl(
    searchEntityAdapter: LoginSession, driver: j,
    areaHistoryAdapter: ClipDataPermissions, recentSearchesAdapter: ApiProvider
) : i_2(
    driver, 0
), SearchDatabase {
    val queries: SearchQueries

    init {
        // queries gets the same driver instance that is also passed to i_2.
        this.queries = SearchQueries(
            searchEntityAdapter, driver, areaHistoryAdapter,
            recentSearchesAdapter
        )
    }
}
