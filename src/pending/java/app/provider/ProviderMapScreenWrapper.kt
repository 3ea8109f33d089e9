/*
 * Composable pass-through that renders ProviderMapScreen and hands it every parameter it receives,
 * unchanged and under the same name, with no state, defaults or logic of its own. Search criteria
 * and map and list state flow down to the screen, and user actions flow back up to the caller
 * through the callback parameters. Any change to ProviderMapScreen's signature has to be mirrored
 * here.
 */
package app.provider

import android.content.Context
import androidx.compose.runtime.Composable
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import app.profile.models.LoginState
import app.search.AreaMap
import app.search.BookmarkList
import app.search.ChipFilterState

/**
 * Nothing here is remembered between recompositions, so values such as mapState and
 * mapTopActionState change only when the caller handles setMapState or setMapTopActionState and
 * recomposes this function with new values.
 */
@Composable
fun ProviderMapScreenWrapper(
  cameraPositionState: E8.i_2,
  searchType: SearchType,
  date: Pair<LocalDate?, LocalDate?>,
  duration: Duration,
  guests: Guests,
  enabled: Boolean,
  messageConstructable: MessageConstructable,
  titleRes: Int,
  contentRes: Int,
  showHeader: Boolean,
  mapState: MapState,
  bookmarkAction: BookmarkAction,
  providerListState: ErrorState,
  mapTopActionState: MapTopActionState,
  providers: AreaMap,
  visitedProviders: BookmarkList,
  loginState: LoginState,
  setMapState: (MapState) -> Unit,
  setMapTopActionState: (MapTopActionState) -> Unit,
  visitProvider: (ProviderItem, MapTopActionState) -> Unit,
  loadPromotions: (ProviderItem) -> Unit,
  saveSearch: (MapState, E8.i_2) -> Unit,
  reset: () -> Unit,
  addBookmark: (Int) -> Unit,
  removeBookmark: (Int) -> Unit,
  trackBookmark: (ProviderItem, Boolean) -> Unit,
  saveProviderHistory: (ProviderHistory) -> Unit,
  checkLocationPermission: () -> Unit,
  loadMore: () -> Unit,
  context: Context,
  navigateUp: () -> Unit,
  toReSearch: () -> Unit,
  toFilter: () -> Unit,
  toBookmark: () -> Unit,
  onChangeMapListState: (ChipFilterState) -> Unit,
  isCompact: Boolean,
) {
  // Named arguments keep the forwarding correct even though several callbacks share the type () ->
  // Unit, such as reset, loadMore, navigateUp and toFilter, and so would still compile if swapped
  // positionally.
  ProviderMapScreen(
    cameraPositionState = cameraPositionState,
    searchType = searchType,
    date = date,
    duration = duration,
    guests = guests,
    enabled = enabled,
    messageConstructable = messageConstructable,
    titleRes = titleRes,
    contentRes = contentRes,
    showHeader = showHeader,
    mapState = mapState,
    bookmarkAction = bookmarkAction,
    providerListState = providerListState,
    mapTopActionState = mapTopActionState,
    providers = providers,
    visitedProviders = visitedProviders,
    loginState = loginState,
    setMapState = setMapState,
    setMapTopActionState = setMapTopActionState,
    visitProvider = visitProvider,
    loadPromotions = loadPromotions,
    saveSearch = saveSearch,
    reset = reset,
    addBookmark = addBookmark,
    removeBookmark = removeBookmark,
    trackBookmark = trackBookmark,
    saveProviderHistory = saveProviderHistory,
    checkLocationPermission = checkLocationPermission,
    loadMore = loadMore,
    context = context,
    navigateUp = navigateUp,
    toReSearch = toReSearch,
    toFilter = toFilter,
    toBookmark = toBookmark,
    onChangeMapListState = onChangeMapListState,
    isCompact = isCompact,
  )
}
