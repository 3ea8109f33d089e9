/*
 * Stores and reads saved searches. Each search row holds an area, a location or a keyword
 * suggestion, plus dates, guests, the user and a time. The adapters turn those typed values into
 * text and back. Reads return SearchQuery objects that run their SQL each time they are executed
 * and register listeners on the tables they read. Every write goes through write, which runs the
 * statement and then notifies the listeners of the one table it changed. RecentSearches and
 * KeywordHistory point at search rows by searchId, while AreaHistory keeps encoded areas on their
 * own.
 */
package app.search2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.profile.models.MinimalUserInfo
import java.time.LocalDate
import jp.co.valvilio.travel.andro.location.data.LocationEntity
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.repository.TimeStamp
import search.cache.AreaHistory
import search.cache.RecentSearches
import search.cache.SearchEntity

/**
 * The queries of Search.sq (SQLDelight style) over SearchEntity, RecentSearches, AreaHistory and
 * KeywordHistory, as created by SearchSchema. Every value is bound as a parameter.
 */
class SearchQueries(
    val searchEntityAdapter: SearchEntity.Adapter,
    driver: SqlDriver,
    val areaHistoryAdapter: AreaHistory.Adapter,
    val recentSearchesAdapter: RecentSearches.Adapter,
) : TransacterImpl(driver) {

  /** The value of SELECT MAX(id) AS MAX FROM SearchEntity. */
  data class LastInsertRowId(val MAX: Long?)

  /**
   * Turns one row, read in the order given by columns, into a SearchEntity: index 0 is id and
   * index 8 is searchedAt. Columns 1 to 5 may be NULL and become null without calling an adapter.
   * Id, guestInfo, userInfo and searchedAt are asserted non-null, so a NULL in any of them throws
   * NullPointerException while the row is mapped.
   */
  private fun mapSearchEntity(cursor: SqlCursor): SearchEntity = with(searchEntityAdapter) {
    SearchEntity(
        cursor.getLong(0)!!,
        cursor.getString(1)?.let { areaAdapter.decode(it) },
        cursor.getString(2)?.let { locationAdapter.decode(it) },
        cursor.getString(3)?.let { suggestionAdapter.decode(it) },
        cursor.getString(4)?.let { checkInDateAdapter.decode(it) },
        cursor.getString(5)?.let { checkOutDateAdapter.decode(it) },
        guestInfoAdapter.decode(cursor.getString(6)!!),
        userInfoAdapter.decode(cursor.getString(7)!!),
        searchedAtAdapter.decode(cursor.getString(8)!!),
    )
  }

  // Columns are named, so the mapper's positions hold whatever order the migrations left.
  private val columns = "id, area, location, suggestion, checkInDate, checkOutDate, guestInfo, userInfo, searchedAt"

  /**
   * Returns every saved search of every user, with no stated order because the SQL has no ORDER
   * BY.
   */
  fun selectAll(): Query<SearchEntity> =
      SearchQuery(arrayOf("SearchEntity"), "selectAll", "SELECT $columns FROM SearchEntity", 0, {}) { mapSearchEntity(it) }

  /**
   * Looks a row up by id; "select" is the label that toString shows for this query.
   */
  fun selectById(searchId: Long): Query<SearchEntity> =
      SearchQuery(arrayOf("SearchEntity"), "select", "SELECT $columns FROM SearchEntity WHERE id = ?", 1, {
        bindLong(0, searchId)
      }) { mapSearchEntity(it) }

  /**
   * A null argument is matched with IS, any other value with =.
   */
  fun areaSearch(area: Area?, checkInDate: LocalDate?, userInfo: MinimalUserInfo): Query<SearchEntity> =
      SearchQuery(arrayOf("SearchEntity"), "selectArea",
          "SELECT $columns FROM SearchEntity WHERE area ${ if (area == null) "IS" else "=" } ? AND checkInDate ${ if (checkInDate == null) "IS" else "=" } ? AND userInfo = ?",
          3, {
        // Bind indexes 0, 1 and 2 follow the placeholders' order in the text. A null area binds
        // SQL NULL, and only IS can match that, since NULL = NULL is never true. For example, a
        // null area with a check-in date gives WHERE area IS ? AND checkInDate = ? AND userInfo =
        // ?.
        bindString(0, area?.let { searchEntityAdapter.areaAdapter.encode(it) })
        bindString(1, checkInDate?.let { searchEntityAdapter.checkInDateAdapter.encode(it) })
        bindString(2, searchEntityAdapter.userInfoAdapter.encode(userInfo))
      }) { mapSearchEntity(it) }

  /**
   * Works like areaSearch with location in place of area. Locations are compared as encoded text,
   * so two locations match only when the adapter encodes them to the same string.
   */
  fun locationSearch(location: LocationEntity?, checkInDate: LocalDate?, userInfo: MinimalUserInfo): Query<SearchEntity> =
      SearchQuery(arrayOf("SearchEntity"), "selectLocation",
          "SELECT $columns FROM SearchEntity WHERE location ${ if (location == null) "IS" else "=" } ? AND checkInDate ${ if (checkInDate == null) "IS" else "=" } ? AND userInfo = ?",
          3, {
        bindString(0, location?.let { searchEntityAdapter.locationAdapter.encode(it) })
        bindString(1, checkInDate?.let { searchEntityAdapter.checkInDateAdapter.encode(it) })
        bindString(2, searchEntityAdapter.userInfoAdapter.encode(userInfo))
      }) { mapSearchEntity(it) }

  /**
   * Unlike the area and location lookups, this match leaves out the check-in date, so a keyword
   * search is found whatever its dates.
   */
  fun keywordSearch(suggestion: SearchSuggestion?, userInfo: MinimalUserInfo): Query<SearchEntity> =
      SearchQuery(arrayOf("SearchEntity"), "selectKeyword",
          "SELECT $columns FROM SearchEntity WHERE suggestion ${if (suggestion == null) "IS" else "="} ? AND userInfo = ?",
          2, {
        bindString(0, suggestion?.let { searchEntityAdapter.suggestionAdapter.encode(it) })
        bindString(1, searchEntityAdapter.userInfoAdapter.encode(userInfo))
      }) { mapSearchEntity(it) }

  /**
   * MAX over an empty table is NULL, which is why the field is nullable and there is no !!: with
   * no rows the result is LastInsertRowId(null). It reads the highest id present, so after rows 1,
   * 2 and 3 are inserted and row 3 is deleted, it returns 2.
   */
  fun lastInsertRowId(): Query<LastInsertRowId> =
      SearchQuery(arrayOf("SearchEntity"), "lastInsertRowId", "SELECT MAX(id) AS MAX FROM SearchEntity", 0, {}) {
        LastInsertRowId(it.getLong(0))
      }

  /**
   * The query is registered on both tables, so a write to either SearchEntity or KeywordHistory
   * reaches its listeners. SQL lets SELECT * serve as an IN list only when it yields one column.
   * ORDER BY compares searchedAt as the text searchedAtAdapter stored.
   */
  fun selectKeywordHistory(): Query<SearchEntity> =
      SearchQuery(arrayOf("SearchEntity", "KeywordHistory"), "selectKeywordHistory",
          "SELECT $columns FROM SearchEntity WHERE id IN (SELECT * FROM KeywordHistory) ORDER BY searchedAt DESC", 0, {}) {
        mapSearchEntity(it)
      }

  fun selectRecentSearches(): Query<RecentSearches> =
      SearchQuery(arrayOf("RecentSearches"), "selectRecentSearches", "SELECT filters, searchId FROM RecentSearches", 0, {}) {
        // Positions 0 and 1 match filters and searchId in the SELECT, and both are asserted
        // non-null.
        RecentSearches(recentSearchesAdapter.filtersAdapter.decode(it.getString(0)!!), it.getLong(1)!!)
      }

  /**
   * Newest first: an upsert replaces the row, which gives it a new, higher id.
   */
  fun selectAreaListHistory(): Query<Area> =
      SearchQuery(arrayOf("AreaHistory"), "selectAreaListHistory", "SELECT area FROM AreaHistory ORDER BY id DESC", 0, {}) {
        // Decodes with areaHistoryAdapter, the adapter for the AreaHistory table, not with
        // searchEntityAdapter. A NULL area throws here.
        areaHistoryAdapter.areaAdapter.decode(it.getString(0)!!)
      }

  /**
   * Sets only area as the search target, leaving location and suggestion unset. Statement id 1
   * lets the driver reuse a prepared statement, which works because this SQL text never changes.
   * Optional arguments bind NULL when absent.
   */
  fun insertAreaSearch(area: Area?, checkInDate: LocalDate?, checkOutDate: LocalDate?, guestInfo: Guests,
      userInfo: MinimalUserInfo, searchedAt: TimeStamp) = with(searchEntityAdapter) {
    write(1, "SearchEntity", """
        |INSERT INTO SearchEntity (area, checkInDate, checkOutDate, guestInfo, userInfo, searchedAt)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
      bindString(0, area?.let { areaAdapter.encode(it) })
      bindString(1, checkInDate?.let { checkInDateAdapter.encode(it) })
      bindString(2, checkOutDate?.let { checkOutDateAdapter.encode(it) })
      bindString(3, guestInfoAdapter.encode(guestInfo))
      bindString(4, userInfoAdapter.encode(userInfo))
      bindString(5, searchedAtAdapter.encode(searchedAt))
    }
  }

  /**
   * Works like insertAreaSearch, with location instead of area and statement id 2.
   */
  fun insertLocationSearch(location: LocationEntity?, checkInDate: LocalDate?, checkOutDate: LocalDate?, guestInfo: Guests,
      userInfo: MinimalUserInfo, searchedAt: TimeStamp) = with(searchEntityAdapter) {
    write(2, "SearchEntity", """
        |INSERT INTO SearchEntity (location, checkInDate, checkOutDate, guestInfo, userInfo, searchedAt)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
      bindString(0, location?.let { locationAdapter.encode(it) })
      bindString(1, checkInDate?.let { checkInDateAdapter.encode(it) })
      bindString(2, checkOutDate?.let { checkOutDateAdapter.encode(it) })
      bindString(3, guestInfoAdapter.encode(guestInfo))
      bindString(4, userInfoAdapter.encode(userInfo))
      bindString(5, searchedAtAdapter.encode(searchedAt))
    }
  }

  /**
   * Uses statement id 3. The keyword row stores the suggestion and leaves area and location unset.
   */
  fun insertKeywordSearch(suggestion: SearchSuggestion?, checkInDate: LocalDate?, checkOutDate: LocalDate?, guestInfo: Guests,
      userInfo: MinimalUserInfo, searchedAt: TimeStamp) = with(searchEntityAdapter) {
    write(3, "SearchEntity", """
        |INSERT INTO SearchEntity (suggestion, checkInDate, checkOutDate, guestInfo, userInfo, searchedAt)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
      bindString(0, suggestion?.let { suggestionAdapter.encode(it) })
      bindString(1, checkInDate?.let { checkInDateAdapter.encode(it) })
      bindString(2, checkOutDate?.let { checkOutDateAdapter.encode(it) })
      bindString(3, guestInfoAdapter.encode(guestInfo))
      bindString(4, userInfoAdapter.encode(userInfo))
      bindString(5, searchedAtAdapter.encode(searchedAt))
    }
  }

  /**
   * The row is found by its unique key (area, checkInDate, userInfo); check-out, guests and time change.
   */
  fun updateSearchEntityByAreaSearch(checkInDate: LocalDate?, checkOutDate: LocalDate?, guestInfo: Guests,
      userInfo: MinimalUserInfo, area: Area?, searchedAt: TimeStamp) = with(searchEntityAdapter) {
    // Uses cached = false because the WHERE text depends on which arguments are null, so one
    // cached statement under id 4 would not fit every form. Indexes 0 to 2 bind the SET values and
    // 3 to 5 bind the WHERE values, in placeholder order, which is not the function's parameter
    // order.
    write(4, "SearchEntity", """
        |UPDATE SearchEntity SET checkOutDate = ?, guestInfo = ?, searchedAt = ?
        |WHERE area ${ if (area == null) "IS" else "=" } ? AND checkInDate ${ if (checkInDate == null) "IS" else "=" } ? AND userInfo = ?
        """.trimMargin(), 6, cached = false) {
      bindString(0, checkOutDate?.let { checkOutDateAdapter.encode(it) })
      bindString(1, guestInfoAdapter.encode(guestInfo))
      bindString(2, searchedAtAdapter.encode(searchedAt))
      bindString(3, area?.let { areaAdapter.encode(it) })
      bindString(4, checkInDate?.let { checkInDateAdapter.encode(it) })
      bindString(5, userInfoAdapter.encode(userInfo))
    }
  }

  fun updateSearchEntityByLocationSearch(checkInDate: LocalDate?, checkOutDate: LocalDate?, guestInfo: Guests,
      userInfo: MinimalUserInfo, location: LocationEntity?, searchedAt: TimeStamp) = with(searchEntityAdapter) {
    // Has the same shape as the area update, with statement id 5 and location in the WHERE clause.
    write(5, "SearchEntity", """
        |UPDATE SearchEntity SET checkOutDate = ?, guestInfo = ?, searchedAt = ?
        |WHERE location ${ if (location == null) "IS" else "=" } ? AND checkInDate ${ if (checkInDate == null) "IS" else "=" } ? AND userInfo = ?
        """.trimMargin(), 6, cached = false) {
      bindString(0, checkOutDate?.let { checkOutDateAdapter.encode(it) })
      bindString(1, guestInfoAdapter.encode(guestInfo))
      bindString(2, searchedAtAdapter.encode(searchedAt))
      bindString(3, location?.let { locationAdapter.encode(it) })
      bindString(4, checkInDate?.let { checkInDateAdapter.encode(it) })
      bindString(5, userInfoAdapter.encode(userInfo))
    }
  }

  /**
   * A keyword search is keyed by (suggestion, userInfo), so its dates change too.
   */
  fun updateSearchEntityByKeywordSearch(checkInDate: LocalDate?, checkOutDate: LocalDate?, guestInfo: Guests,
      userInfo: MinimalUserInfo, suggestion: SearchSuggestion?, searchedAt: TimeStamp) = with(searchEntityAdapter) {
    // Four SET values and two WHERE values make six parameters. Here checkInDate is written, not
    // matched.
    write(6, "SearchEntity", """
        |UPDATE SearchEntity SET checkInDate = ?, checkOutDate = ?, guestInfo = ?, searchedAt = ?
        |WHERE suggestion ${ if (suggestion == null) "IS" else "=" } ? AND userInfo = ?
        """.trimMargin(), 6, cached = false) {
      bindString(0, checkInDate?.let { checkInDateAdapter.encode(it) })
      bindString(1, checkOutDate?.let { checkOutDateAdapter.encode(it) })
      bindString(2, guestInfoAdapter.encode(guestInfo))
      bindString(3, searchedAtAdapter.encode(searchedAt))
      bindString(4, suggestion?.let { suggestionAdapter.encode(it) })
      bindString(5, userInfoAdapter.encode(userInfo))
    }
  }

  fun upsertRecentSearches(filters: Map<String, List<String>>, searchId: Long) {
    // On a clash with a unique key, INSERT OR REPLACE deletes the clashing row and inserts this
    // one, so saving the same key again leaves one row holding the new filters.
    write(7, "RecentSearches", "INSERT OR REPLACE INTO RecentSearches (filters, searchId) VALUES (?, ?)", 2) {
      bindString(0, recentSearchesAdapter.filtersAdapter.encode(filters))
      bindLong(1, searchId)
    }
  }

  fun deleteRecentSearch(searchId: Long) {
    // Deleting a searchId that has no row changes nothing and raises no SQL error, and write still
    // notifies RecentSearches listeners.
    write(8, "RecentSearches", """DELETE FROM RecentSearches WHERE searchId = ?""", 1) { bindLong(0, searchId) }
  }

  fun upsertKeywordHistory(searchId: Long) {
    // Adds the search to the set that selectKeywordHistory reads through its IN subquery.
    write(9, "KeywordHistory", "INSERT OR REPLACE INTO KeywordHistory (searchId) VALUES (?)", 1) { bindLong(0, searchId) }
  }

  fun deleteKeywordHistory(searchId: Long) {
    // Removes the search from keyword history only; its SearchEntity row stays.
    write(10, "KeywordHistory", """DELETE FROM KeywordHistory WHERE searchId = ?""", 1) { bindLong(0, searchId) }
  }

  fun upsertAreaHistory(area: Area) {
    // Encodes with the same adapter that deleteAreaHistory uses, so a later delete matches on
    // identical text.
    write(11, "AreaHistory", "INSERT OR REPLACE INTO AreaHistory (area) VALUES (?)", 1) {
      bindString(0, areaHistoryAdapter.areaAdapter.encode(area))
    }
  }

  fun deleteAreaHistory(area: Area) {
    // Matches the encoded text with =. The area parameter is non-null, so IS is never needed here.
    write(12, "AreaHistory", "DELETE FROM AreaHistory WHERE area = ?", 1) {
      bindString(0, areaHistoryAdapter.areaAdapter.encode(area))
    }
  }

  fun deleteAllAreaHistory() {
    // Clears every area from history, with zero parameters and an empty binder.
    write(13, "AreaHistory", "DELETE FROM AreaHistory", 0) {}
  }

  // SQL whose text varies with its arguments is run with cached = false, without a cached statement.
  private fun write(id: Int, table: String, sql: String, parameters: Int, cached: Boolean = true,
      binders: app.cash.sqldelight.db.SqlPreparedStatement.() -> Unit) {
    // A null identifier tells the driver not to cache the statement. Listeners are notified only
    // after execute returns, so they see the change, and if execute throws they are not notified
    // at all.
    driver.execute(if (cached) id else null, sql, parameters, binders)
    // The id is passed to notifyQueries even for uncached writes. The emitted table name must
    // match a name SearchQuery registered listeners under, or those queries are not told of the
    // change.
    notifyQueries(id) { emit -> emit(table) }
  }

  /**
   * Holds its SQL, parameter count and binders, and runs the SQL again on each execute.
   */
  private inner class SearchQuery<out T : Any>(
      private val tables: Array<String>,
      private val label: String,
      private val sql: String,
      private val parameters: Int,
      private val binders: app.cash.sqldelight.db.SqlPreparedStatement.() -> Unit,
      mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      // Registers the listener on every table in tables, so a write to any one of them reaches it.
      driver.addListener(*tables, listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      // Removes the listener from the same tables that addListener registered it on.
      driver.removeListener(*tables, listener = listener)
    }

    /**
     * Passes a null identifier, so reads are never kept as cached statements; this suits SQL whose
     * text changes with null arguments.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, sql, mapper, parameters, binders)

    /**
     * Returns the file name and the label, for example Search.sq:selectArea for areaSearch.
     */
    override fun toString(): String = "Search.sq:$label"
  }
}
