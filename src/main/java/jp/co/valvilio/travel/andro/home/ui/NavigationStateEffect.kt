/*
 * Applies the navigation origin to the search filter screen. Each time currentState changes, a
 * LaunchedEffect builds a RecentSearchHandler. It then either invokes that handler or re-applies
 * the current search's type, guests and dates before dispatching a search. Only FromListOrMap
 * reads the login state and the current search, and it also scrolls both lists back to the first
 * item. The other origins either dispatch directly or do nothing.
 */
package jp.co.valvilio.travel.andro.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.search.filter.SearchViewModel
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.LocationSearchType
import jp.co.valvilio.travel.andro.search.data.Search
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.SearchType
import java.time.LocalDate
import app.profile.models.EmptyState
import app.profile.models.IdleRequest
import app.profile.models.LoggedIn
import app.profile.models.LoginState

@Composable
@Suppress("CyclomaticComplexMethod", "ComplexCondition")
internal fun NavigationStateEffect(
    currentState: NavigationState,
    bookmarkListState: LazyListState,
    searchHistoryListState: LazyListState,
    onSearchComplete: () -> Unit,
    isSearchPending: State<Boolean>,
    onSearchTypeSelected: (SearchType?) -> Unit,
    onSearchDateSelected: (Pair<LocalDate?, LocalDate?>) -> Unit,
    onGuestsSelected: (Guests) -> Unit,
    searchViewModel: SearchViewModel,
    count: State<RecentSearchStates>,
    totalHotelsState: State<List<*>?>,
    loginStateFlow: State<LoginState>,
    currentSearch: State<Search?>,
) {
    // Keyed on currentState only. Changes to other parameters do not restart the effect, so the
    // lambdas captured here come from the composition that started it. The State objects are still
    // read at the time each branch runs.
    LaunchedEffect(currentState) {
        // LambdaDispatcher kind 10: the callback runs only while the state is false.
        val searchDispatcher = { if (!isSearchPending.value) onSearchComplete() }
        // The handler receives both the pending-guarded dispatcher and the raw onSearchComplete.
        // It is invoked below with a Boolean: FromAppLaunch passes true, and the list/map branches
        // pass the login flag.
        val recentSearchHandler = RecentSearchHandler(
            onSearchTypeSelected,
            onSearchDateSelected,
            onGuestsSelected,
            searchDispatcher,
            onSearchComplete,
            searchViewModel,
            count,
            totalHotelsState,
            isSearchPending,
        )
        // Initial and FromOtherScreens do no work. Switching to either one still cancels a
        // previous effect that is still running.
        when (currentState) {
            NavigationState.FromAppLaunch -> {
                recentSearchHandler(true)
            }

            NavigationState.FromListOrMap -> {
                // login is true for IdleRequest and EmptyState and false for LoggedIn, so it is
                // true exactly when the user is not logged in. The when is used as an expression
                // without else, so a new LoginState case will not compile until it is handled
                // here.
                val login = when (loginStateFlow.value) {
                    IdleRequest, is EmptyState -> true
                    is LoggedIn -> false
                }
                val searchState = currentSearch.value
                // When there is no current search, nothing is restored or dispatched, but the
                // lists below are still scrolled to the top.
                if (searchState != null) {
                    when (searchState.type) {
                        is SearchType.AreaSearch -> {
                            // 一覧/地図 -> エリア検索 -> 検索Filter画面は必ず最近の検索を使用する
                            recentSearchHandler(login)
                        }

                        is SearchType.LocationSearch -> {
                            when (searchState.type.topBarText) {
                                LocationSearchType.NORMAL -> {
                                    // 一覧/地図 ->　位置情報検索 ->  一覧/地図　-> 検索Filter画面の場合、現在地の情報を使用する
                                    onSearchTypeSelected(searchState.type)
                                    // Type, guests and dates are all pushed before
                                    // searchDispatcher is called. If isSearchPending is true at
                                    // that moment, the values stay applied but onSearchComplete is
                                    // not called.
                                    onGuestsSelected(searchState.guests)
                                    onSearchDateSelected(
                                        searchState.checkInDate to searchState.checkOutDate,
                                    )
                                    searchDispatcher()
                                }

                                LocationSearchType.MAP_SEARCH_AREA -> {
                                    // 一覧/地図 ->　エリア検索 -> 現在地 ->　一覧/地図　-> 検索Filter画面の場合、最近の検索を使用する
                                    recentSearchHandler(login)
                                }
                            }
                        }

                        is SearchType.KeywordSearch -> {
                            // Only the Area suggestion keeps the current search. Each of the other
                            // listed suggestion kinds falls back to the recent-search handler with
                            // the same login flag.
                            when (searchState.type.suggestion) {
                                /**
                                 * 一覧/地図  ->　キーワード検索 -> 地域が選択された場合。
                                 * 引き続き、[一覧/地図]画面 -> 検索Filter画面の場合エリア検索が使われている。
                                 * 最近の検索は使わない。
                                 * - 権限の許可・拒否は関係ない
                                 */
                                is SearchSuggestion.Area -> {
                                    onSearchTypeSelected(searchState.type)
                                    onGuestsSelected(searchState.guests)
                                    onSearchDateSelected(
                                        searchState.checkInDate to searchState.checkOutDate,
                                    )
                                    searchDispatcher()
                                }

                                is SearchSuggestion.Hotel,
                                is SearchSuggestion.Spot,
                                is SearchSuggestion.Station,
                                is SearchSuggestion.Airport,
                                is SearchSuggestion.Onsen,
                                -> {
                                    // インクリメンタルヒットのホテル/スポット/駅/空港/温泉の場合:
                                    // 一覧/地図  ->　キーワード検索 -> 地域以外が選択された場合、一覧/地図 -> 検索Filter画面の場合、最近の検索を使用する。
                                    recentSearchHandler(login)
                                }
                            }
                        }

                        is SearchType.BookmarkSearch -> {
                            // 処理しない
                        }
                    }
                }
                // scrollToItem suspends, so the second scroll starts only after the first one
                // completes. If a new currentState cancels this effect, any scroll not yet run is
                // skipped. These scrolls run for every search type, including BookmarkSearch.
                bookmarkListState.scrollToItem(0)
                searchHistoryListState.scrollToItem(0)
            }

            NavigationState.FromTopFilterPage -> {
                // From the top filter page nothing is restored. Whether onSearchComplete runs
                // depends only on isSearchPending.
                searchDispatcher()
            }

            NavigationState.FromOtherScreens -> {
                // 処理しない
            }

            NavigationState.Initial -> {
                // 処理しない
            }
        }
    }
}
