/*
 * Runs a re-search from the current Compose state when invoked as a no-argument callback. It reads
 * the search type, date pair, guests, latest location fix and highlighted areas at call time, so
 * each invocation uses whatever values they hold at that moment. Most search types end in
 * SearchViewModel.saveReSearch with afterSaved as the completion action. A missing type instead
 * resets the view model and clears filters through the navigator.
 */
package app.bookmark

import androidx.compose.runtime.State
import app.provider.SearchViewModel
import app.rpc.args.SearchNavigation
import com.google.android.gms.location.LocationResult
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.LocationSearchType
import jp.co.valvilio.travel.andro.search.data.SearchType
import java.time.LocalDate

/**
 * 検索条件を更新し、結果を再取得する処理
 *
 * @property searchRouter 検索状態を管理するViewModel
 * @property externalNavigator 検索条件のクリア等を実行するNavigator
 * @property afterSaved 保存後の処理 (the code's MultiActionLambda over the navigators, declared nowhere: the re-search
 * panel's return to the results stands in)
 * @property searchTypeState 現在の検索タイプ
 * @property datesState 検索対象の日付範囲
 * @property guestsState ゲストの情報
 * @property locationUpdatedState 更新後の位置情報
 * @property highlightedAreasState ハイライト表示対象ID
 */
class SearchNavigationAction(
    private val searchRouter: SearchViewModel,
    private val externalNavigator: SearchNavigation,
    private val afterSaved: () -> Unit,
    private val searchTypeState: State<SearchType?>,
    private val datesState: State<Pair<LocalDate?, LocalDate?>>,
    private val guestsState: State<Guests>,
    private val locationUpdatedState: State<LocationResult?>,
    private val highlightedAreasState: State<List<AreaLayer>>,
) : Function0<Unit> {
    /**
     * 現在の検索状態をもとに再検索処理を実行する
     */
    override fun invoke() {
        // The same afterSaved callback is handed to every saveReSearch call below; it is passed
        // on, not run here.
        val multiAction = afterSaved
        // A bookmark search falls into an empty branch, with no save and no callback.
        when (searchTypeState.value) {
            is SearchType.AreaSearch -> {
                // Area and keyword searches are saved as they stand, and either date in the pair
                // may be null and is passed through as is.
                searchRouter.saveReSearch(
                    requireNotNull(searchTypeState.value),
                    datesState.value.first,
                    datesState.value.second,
                    guestsState.value,
                    multiAction
                )
            }

            is SearchType.KeywordSearch -> {
                searchRouter.saveReSearch(
                    requireNotNull(searchTypeState.value),
                    datesState.value.first,
                    datesState.value.second,
                    guestsState.value,
                    multiAction
                )
            }

            is SearchType.LocationSearch -> {
                val search = searchTypeState.value as SearchType.LocationSearch
                // For a location search, the top bar mode decides whether the stored location is
                // kept or replaced.
                when (search.topBarText) {
                    LocationSearchType.MAP_SEARCH_AREA -> {
                        searchRouter.saveReSearch(
                            requireNotNull(searchTypeState.value),
                            datesState.value.first,
                            datesState.value.second,
                            guestsState.value,
                            multiAction
                        )
                    }

                    LocationSearchType.NORMAL -> {
                        // Replaces the search location with the latest fix when one exists; for
                        // example, a last location at 35.68, 139.76 becomes Location(35.68,
                        // 139.76). With no location result or no last location, search.location is
                        // kept.
                        searchRouter.saveReSearch(
                            search.copy(
                                locationUpdatedState.value?.lastLocation?.let { Location(it.latitude, it.longitude) } ?: search.location
                            ),
                            datesState.value.first,
                            datesState.value.second,
                            guestsState.value,
                            multiAction
                        )
                    }
                }
            }

            is SearchType.BookmarkSearch -> {}
            // With no search type, nothing is saved and afterSaved is not passed anywhere. The
            // view model is reset, given a null type with the current highlighted areas, and the
            // navigator's filters are cleared.
            null -> {
                searchRouter.resetSearch()
                searchRouter.applySearchType(null, highlightedAreasState.value)
                externalNavigator.clearFilters()
            }
        }
    }
}
