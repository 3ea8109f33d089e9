/*
 * Reads and writes rows of the mocknetwork table through a SqlDriver, offering each select both as
 * a generic query that takes a column mapper and as an overload that builds Mocknetwork. Select
 * functions return lazy Query objects that listen on the mocknetwork table. Each write executes
 * its statement and then calls notifyQueries with that table name, so every listening query runs
 * again and observers see the change. Parameterised selects go through the private inner query
 * classes, which bind the key only when they execute.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class MockNetworkEntityQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position in table order. The key column uses !!, so a NULL key throws,
   * while the other five columns pass through as nullable values.
   */
  public fun <T : Any> selectAll(mapper: (
    key: String,
    response: String?,
    request_body: String?,
    activate: Long?,
    status_code: Long?,
    time_added: Long?,
  ) -> T): Query<T> =
      Query(359_355_030, arrayOf("mocknetwork"), driver, "MockNetworkEntity.sq", "selectAll", "SELECT * FROM mocknetwork") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5)
    )
  }

  /**
   * This overload passes the Mocknetwork constructor as the mapper; the same pattern repeats for
   * every other select.
   */
  public fun selectAll(): Query<Mocknetwork> = selectAll { key, response, request_body, activate, status_code,
      time_added ->
    Mocknetwork(
      key,
      response,
      request_body,
      activate,
      status_code,
      time_added
    )
  }

  /**
   * Returns a SelectByKeyQuery, so the key is bound only at execution time and every re-run after
   * a table change uses the same key.
   */
  public fun <T : Any> selectByKey(key: String, mapper: (
    key: String,
    response: String?,
    request_body: String?,
    activate: Long?,
    status_code: Long?,
    time_added: Long?,
  ) -> T): Query<T> = SelectByKeyQuery(key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5)
    )
  }

  /**
   * The lambda parameter is named key_ so it does not shadow the key argument of the enclosing
   * function.
   */
  public fun selectByKey(key: String): Query<Mocknetwork> = selectByKey(key) { key_, response,
      request_body, activate, status_code, time_added ->
    Mocknetwork(
      key_,
      response,
      request_body,
      activate,
      status_code,
      time_added
    )
  }

  /**
   * Only rows with activate exactly 1 match; NULL or any other value is excluded.
   */
  public fun <T : Any> selectActiveMocks(mapper: (
    key: String,
    response: String?,
    request_body: String?,
    activate: Long?,
    status_code: Long?,
    time_added: Long?,
  ) -> T): Query<T> =
      Query(-1699656, arrayOf("mocknetwork"), driver, "MockNetworkEntity.sq", "selectActiveMocks", """
  |SELECT * FROM mocknetwork
  |WHERE activate = 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5)
    )
  }

  public fun selectActiveMocks(): Query<Mocknetwork> = selectActiveMocks { key, response,
      request_body, activate, status_code, time_added ->
    Mocknetwork(
      key,
      response,
      request_body,
      activate,
      status_code,
      time_added
    )
  }

  /**
   * Only activate = 0 matches, so a row with NULL activate appears in neither this query nor
   * selectActiveMocks, though selectAll still returns it.
   */
  public fun <T : Any> selectInactiveMocks(mapper: (
    key: String,
    response: String?,
    request_body: String?,
    activate: Long?,
    status_code: Long?,
    time_added: Long?,
  ) -> T): Query<T> =
      Query(2118361395, arrayOf("mocknetwork"), driver, "MockNetworkEntity.sq", "selectInactiveMocks", """
  |SELECT * FROM mocknetwork
  |WHERE activate = 0
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5)
    )
  }

  public fun selectInactiveMocks(): Query<Mocknetwork> = selectInactiveMocks { key, response,
      request_body, activate, status_code, time_added ->
    Mocknetwork(
      key,
      response,
      request_body,
      activate,
      status_code,
      time_added
    )
  }

  /**
   * There is no GROUP BY; rows are only sorted, higher activate first and newest time_added first
   * within each value. For example, (1, 200), (1, 100) and (0, 300) come out in that order.
   * Because activate is the first selected column, the cursor indexes differ from selectAll.
   */
  public fun <T : Any> selectGroupedByActivateStatusWithDetails(mapper: (
    activate: Long?,
    key: String,
    response: String?,
    request_body: String?,
    status_code: Long?,
    time_added: Long?,
  ) -> T): Query<T> =
      Query(1605444653, arrayOf("mocknetwork"), driver, "MockNetworkEntity.sq", "selectGroupedByActivateStatusWithDetails", """
  |SELECT
  |    activate,
  |    key,
  |    response,
  |    request_body,
  |    status_code,
  |    time_added
  |FROM mocknetwork
  |ORDER BY activate DESC, time_added DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getLong(5)
    )
  }

  /**
   * Puts the mapper arguments back into constructor order, where activate is the fourth argument.
   */
  public fun selectGroupedByActivateStatusWithDetails(): Query<Mocknetwork> =
      selectGroupedByActivateStatusWithDetails { activate, key, response, request_body, status_code,
      time_added ->
    Mocknetwork(
      key,
      response,
      request_body,
      activate,
      status_code,
      time_added
    )
  }

  public fun deleteAll() {
    driver.execute(1716621191, """DELETE FROM mocknetwork""", 0)
    // Notifies after the delete so that live queries on mocknetwork run again and show the empty
    // table.
    notifyQueries(1716621191) { emit ->
      emit("mocknetwork")
    }
  }

  /**
   * If the insert conflicts with an existing row, REPLACE removes that row first, so time_added,
   * which is not in the column list, is not carried over from it.
   */
  public fun insertMockNetwork(
    key: String,
    response: String?,
    request_body: String?,
    activate: Long?,
    status_code: Long?,
  ) {
    driver.execute(
      1503807324,
      """
        |INSERT OR REPLACE INTO mocknetwork (key, response, request_body, activate, status_code)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(),
      5
    ) {
      // Bind indexes are zero-based and follow the order of the ? placeholders; null arguments
      // bind SQL NULL.
      bindString(0, key)
      bindString(1, response)
      bindString(2, request_body)
      bindLong(3, activate)
      bindLong(4, status_code)
    }
    notifyQueries(1503807324) { emit ->
      emit("mocknetwork")
    }
  }

  // Yields a row with 1 when an active mock exists for the key.
  public fun isActiveAndExists(key: String): Query<Long> = IsActiveAndExistsQuery(key) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Also stamps time_added with the current Unix time in seconds, which moves the row forward in
   * selectGroupedByActivateStatusWithDetails. An unknown key updates nothing and raises no error.
   */
  public fun updateStatusCode(status_code: Long?, key: String) {
    driver.execute(
      -913298953,
      """
        |UPDATE mocknetwork
        |SET status_code = ?, time_added = strftime('%s', 'now')
        |WHERE key = ?
        """.trimMargin(),
      2
    ) {
      bindLong(0, status_code)
      bindString(1, key)
    }
    notifyQueries(-913298953) { emit ->
      emit("mocknetwork")
    }
  }

  /**
   * Uses the same timestamp update as updateStatusCode; passing null clears the stored response.
   */
  public fun updateResponse(response: String?, key: String) {
    driver.execute(
      65172281,
      """
        |UPDATE mocknetwork
        |SET response = ?, time_added = strftime('%s', 'now')
        |WHERE key = ?
        """.trimMargin(),
      2
    ) {
      bindString(0, response)
      bindString(1, key)
    }
    notifyQueries(65172281) { emit ->
      emit("mocknetwork")
    }
  }

  /**
   * Setting activate to anything other than 0 or 1 leaves the row out of both the active and the
   * inactive selects.
   */
  public fun updateActivateStatus(activate: Long?, key: String) {
    driver.execute(
      -2121264195,
      """
        |UPDATE mocknetwork
        |SET activate = ?, time_added = strftime('%s', 'now')
        |WHERE key = ?
        """.trimMargin(),
      2
    ) {
      bindLong(0, activate)
      bindString(1, key)
    }
    notifyQueries(-2121264195) { emit ->
      emit("mocknetwork")
    }
  }

  public fun deleteInactive() {
    // Rows whose activate is NULL are kept, because NULL = 0 is not true in SQL.
    driver.execute(1801979461, """DELETE FROM mocknetwork WHERE activate = 0""", 0)
    notifyQueries(1801979461) { emit ->
      emit("mocknetwork")
    }
  }

  /**
   * Holds the key so that each execute binds it to the single placeholder. Listeners attach to the
   * whole mocknetwork table, so a write to any key re-runs this query.
   */
  private inner class SelectByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("mocknetwork", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("mocknetwork", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      1744082493,
      """SELECT * FROM mocknetwork
          |WHERE key = ?""".trimMargin(),
      mapper,
      1
    ) {
      bindString(0, key)
    }

    override fun toString(): String = "MockNetworkEntity.sq:selectByKey"
  }

  /**
   * Has the same structure as SelectByKeyQuery but selects the constant 1, so it returns no rows
   * when the key is missing or its activate is not 1.
   */
  private inner class IsActiveAndExistsQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("mocknetwork", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("mocknetwork", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      586697908,
      "SELECT 1 FROM mocknetwork WHERE key = ? AND activate = 1",
      mapper,
      1
    ) {
      bindString(0, key)
    }

    override fun toString(): String = "MockNetworkEntity.sq:isActiveAndExists"
  }
}
