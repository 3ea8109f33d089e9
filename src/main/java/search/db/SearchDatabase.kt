/*
 * Declares the database entry point: a Transacter exposing searchQueries, whose companion returns
 * SearchSchema as the schema and builds a SearchDatabaseImpl from a driver plus one adapter per
 * stored type.
 */
package search.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.search2.SearchQueries
import search.cache.AreaHistory
import search.cache.RecentSearches
import search.cache.SearchEntity

/**
 * The search-db database (Search.sq): searches, recent searches, area and keyword history.
 */
interface SearchDatabase : Transacter {
    val searchQueries: SearchQueries

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = SearchSchema

        /**
         * The argument order differs from the constructor's, which takes the SearchEntity adapter
         * before the driver.
         */
        operator fun invoke(
            driver: SqlDriver,
            SearchEntityAdapter: SearchEntity.Adapter,
            AreaHistoryAdapter: AreaHistory.Adapter,
            RecentSearchesAdapter: RecentSearches.Adapter,
        ): SearchDatabase = SearchDatabaseImpl(SearchEntityAdapter, driver, AreaHistoryAdapter, RecentSearchesAdapter)
    }
}
