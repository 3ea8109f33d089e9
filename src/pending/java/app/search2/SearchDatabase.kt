package app.search2

import B4.g_2
import B4.i_2
import L.ClipDataPermissions
import app.flow2.LoginSession
import search.cache.ApiProvider
import jp.co.valvilio.travel.andro.design.foundation.theme.CampaignThemeEffect
import longargs.LongArgBinder
import recent.RecentSearchMapper

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION_ERROR"
)
class SearchDatabase(
    searchEntityAdapter: LoginSession,
    driver: F4.j,
    areaHistoryAdapter: ClipDataPermissions,
    recentSearchesAdapter: ApiProvider,
) : i_2(driver, 0) {

  public val searchEntityAdapter: LoginSession

  public val areaHistoryAdapter: ClipDataPermissions

  public val recentSearchesAdapter: ApiProvider

  init {
    this.searchEntityAdapter = searchEntityAdapter

    this.areaHistoryAdapter = areaHistoryAdapter

    this.recentSearchesAdapter = recentSearchesAdapter
  }

  /**
   * The same number is passed to the delete and to notifyQueries. Only KeywordHistory is emitted
   * because only that table changes.
   */
  fun deleteKeywordHistory(searchId: Long) {
    (getDriver() as F4.j).d(1538964364, """DELETE FROM KeywordHistory WHERE searchId = ?""",
        LongArgBinder(searchId, 3))
    notifyQueries(1538964364) { emit ->
      emit("KeywordHistory")
    }
  }

  /**
   * Removes only the RecentSearches row. The SearchEntity row stays.
   */
  fun deleteRecentSearch(searchId: Long) {
    (getDriver() as F4.j).d(936976708, """DELETE FROM RecentSearches WHERE searchId = ?""",
        LongArgBinder(searchId, 4))
    notifyQueries(936976708) { emit ->
      emit("RecentSearches")
    }
  }

  fun searchById(searchId: Long): SearchByIdQuery {
    val mapper = SearchEntityMapper(0)
    return SearchByIdQuery(this, searchId, CampaignThemeEffect(14, mapper, this))
  }

  /**
   * Both tables are listed because the query reads both. "IN (SELECT *)" only works while
   * KeywordHistory has a single column. Results are ordered newest first.
   */
  fun selectKeywordHistory(): g_2 {
    val mapper = SearchEntityMapper(3)
    return com.google.android.play.core.appupdate.b_2.d(929155357, arrayOf("SearchEntity", "KeywordHistory"),
        getDriver(), "Search.sq", "selectKeywordHistory",
        "SELECT * FROM SearchEntity WHERE id IN (SELECT * FROM KeywordHistory) ORDER BY searchedAt DESC",
        CampaignThemeEffect(12, mapper, this))
  }

  /**
   * Returns all RecentSearches rows with no ORDER BY, so their order is not fixed.
   */
  fun selectRecentSearches(): g_2 {
    val mapper = RecentSearchMapper(7)
    return com.google.android.play.core.appupdate.b_2.d(-2118321533, arrayOf("RecentSearches"), getDriver(),
        "Search.sq", "selectRecentSearches", "SELECT * FROM RecentSearches",
        CampaignThemeEffect(16, mapper, this))
  }

}
