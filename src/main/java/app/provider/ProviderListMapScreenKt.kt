/*
 * Builds the provider search results screen by wiring one HotelListViewModel's many state flows
 * into either a map screen or a list screen. Each flow is collected into Compose State, so any
 * emission recomposes this function and the chosen child receives the new values as plain
 * arguments. User actions go back through ViewModel method references or lambdas that read State
 * when they run, and navigation goes through the three navigator parameters. Results from the
 * date, guest, filter and re-search screens are passed to the ViewModel before the list scrolls to
 * its first item. Lifecycle start, resume and disposal are also reported to the ViewModel.
 */
package app.provider

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.rememberCameraPositionState
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.toInitialPosition
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import provider.data.MapListState
import com.ramcosta.composedestinations.result.ResultRecipient
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.FiltersListResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.ProviderReSearchResultArgs
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.FilterListScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import android.net.Uri
import kotlinx.coroutines.flow.SharingStarted
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation

/**
 * Hilt runs the factory lambda only when it creates the ViewModel. On later recompositions the
 * stored instance is reused, so changes to mapListState, order, areaCode or subAreaQuery
 * do not reach it.
 */
@Composable
fun ProviderListMapScreen(
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    reSearchResultArgs: ResultRecipient<*, ProviderReSearchResultArgs>,
    filterResultArgs: ResultRecipient<FilterListScreenDestination, FiltersListResultArgs>,
    type: SearchType?,
    dateResultArgs: ResultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>,
    guestResultArgs: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    mapListState: MapListState = MapListState.LIST,
    pageIndex: Int = 0,
    order: String = "",
    areaCode: String = "",
    subAreaQuery: String = "",
    hotelListViewModel: HotelListViewModel =
        hiltViewModel<HotelListViewModel, HotelListViewModel.Factory> { factory ->
            factory.create(mapListState, order, areaCode, subAreaQuery)
        },
) {


    // Reading .value of these States during composition subscribes this composable, so a change in
    // any one of them recomposes the whole screen and the selected child.
    val searchTypeState = hotelListViewModel.searchResultHotels.collectAsState()

    val pairState = hotelListViewModel.pagingState.collectAsState()


    val expanded = hotelListViewModel.cacheDuration.collectAsState()

    val guestsState = hotelListViewModel.guestsState.collectAsState()

    val sortOrderState = hotelListViewModel.sortOrderState.collectAsState()

    val isEnabledState = hotelListViewModel.isEnabled.collectAsState()

    val chips = hotelListViewModel.filterChips.collectAsState()

    val screenStateFlow = hotelListViewModel.screenStateFlow.collectAsState()

    val detailedViewEnabled = hotelListViewModel.detailedViewEnabled.collectAsState()

    val pageNumberFlow = hotelListViewModel.pageNumberFlow.collectAsState()

    val pendingProviderFlow = hotelListViewModel.pendingProviderFlow.collectAsState()

    val mobileBanner = hotelListViewModel.mobileBanner.collectAsState()

    val userInfo = hotelListViewModel.userInfo.collectAsState()

    val searchResultSummary = hotelListViewModel.searchResultSummary.collectAsState()

    val contentStateFlow = hotelListViewModel.contentStateFlow.collectAsState()

    val screenUiState = hotelListViewModel.screenUiState.collectAsState()

    val mapState = hotelListViewModel.mapState.collectAsState()

    val visitedProviderSet = hotelListViewModel.visitedProviderSet.collectAsState()

    val isRefreshingFlow = hotelListViewModel.isRefreshingFlow.collectAsState()

    // stateIn runs inside remember keyed on the ViewModel, so one StateFlow is built per ViewModel
    // instance rather than one per recomposition. With SharingStarted.Eagerly it starts collecting
    // at once in viewModelScope, keeps collecting until that scope ends, and begins at
    // DefaultDialogState.
    val dialogStateFlow = remember(hotelListViewModel) {
        hotelListViewModel.dialogStateFlow
            .stateIn(hotelListViewModel.viewModelScope, SharingStarted.Eagerly, DefaultDialogState)
    }.collectAsState()

    val navigationChannel = hotelListViewModel.navigationChannel.collectAsState()

    val userSettings = hotelListViewModel.userSettings.collectAsState()



    // screenSettings is read directly rather than through collectAsState, so isRefreshing and
    // mapOptions are the values seen at this composition and are passed alongside the collected
    // isRefreshingFlow.
    val screenSettings = hotelListViewModel.screenSettings
    val isRefreshing = screenSettings.isRefreshing

    val AppContext = LocalContext.current

    // Because listState is remembered, every scrollToItem(0) below acts on the same scroll
    // position that ProviderListScreen renders.
    val listState = rememberLazyListState()

    // Coroutines launched here are cancelled when the composable leaves composition, so a pending
    // scroll cannot outlive the screen.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()


    // initialPosition is recomputed on every composition, but the initializer only applies it when
    // the camera state is first created without a saved value, so later changes to type do not
    // move the camera.
    val initialPosition: CameraPosition = type.toInitialPosition()
    val cameraPositionState = rememberCameraPositionState {
        position = initialPosition
    }

    // This value comes from the mapListState parameter, not from screenStateFlow. LIST and MAP
    // give false, and any other value gives true, so the default LIST yields false.
    val isHotelMode = mapListState != MapListState.LIST && mapListState != MapListState.MAP

    val backNavigationState = hotelListViewModel.backNavigationState.collectAsState()

    val filterConditionState = hotelListViewModel.filterCondition.collectAsState()

    val searchConditionState = hotelListViewModel.searchCondition.collectAsState()

    // These effects fire each time the lifecycle reaches ON_START or ON_RESUME, for example after
    // returning from a pushed screen. onScreenDisposed runs once, when this composable leaves
    // composition, because the Unit key keeps recomposition from re-running it.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { hotelListViewModel.onStart() }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { hotelListViewModel.onResume() }
    DisposableEffect(Unit) {
        onDispose { hotelListViewModel.onScreenDisposed() }
    }

    // backNavigationState.value is read when the lambda runs, so back navigation uses the latest
    // emitted state. The same lambda serves the system back gesture and both screens' back
    // actions.
    val onBack: () -> Unit = {
        navigator.navigateBack(externalNavigator, backNavigationState.value)
    }
    BackHandler(onBack = onBack)

    // Every returned result updates the search and scrolls the list back to the top
    reSearchResultArgs.onResult { result ->
        hotelListViewModel.reSearch(result)
        coroutineScope.launch { listState.scrollToItem(0) }
    }
    filterResultArgs.onResult { result ->
        hotelListViewModel.applyFilter(result, readBoolean(isEnabledState))
        coroutineScope.launch { listState.scrollToItem(0) }
    }
    // Date and guest results send the current other half of the search along with the new value:
    // guestsState for a date change, pairState for a guest change, plus the current search type.
    dateResultArgs.onResult { result ->
        hotelListViewModel.updateDate(result, guestsState.value, searchTypeState.value)
        coroutineScope.launch { listState.scrollToItem(0) }
    }
    guestResultArgs.onResult { result ->
        hotelListViewModel.updateGuests(result, pairState.value, searchTypeState.value)
        coroutineScope.launch { listState.scrollToItem(0) }
    }

    // Only MAP selects the map screen. LIST and every other MapListState fall through to the list
    // screen, so the screen shown follows screenStateFlow even when isHotelMode is true.
    when (screenStateFlow.value) {
        MapListState.MAP -> {

            // The map screen gets only the chip count, while the list gets the chips themselves.
            // The three favorite callbacks all call onFavoriteToggle: one always passes true, one
            // always passes false, and one passes its added flag through. The
            // hasLocationPermission check is made each time the lambda is called.
            ProviderMapScreen(
                cameraPositionState,
                searchTypeState.value,
                pairState.value,
                expanded.value,
                guestsState.value,
                readBoolean(isEnabledState),
                searchResultSummary.value,
                chips.value.size,
                pageNumberFlow.value,
                isRefreshingFlow.value,
                contentStateFlow.value,
                dialogStateFlow.value,
                screenUiState.value,
                mapState.value,
                userSettings.value.toImmutableMap(),
                visitedProviderSet.value.toImmutableSet(),
                navigationChannel.value,
                hotelListViewModel::onMapStateChange,
                hotelListViewModel::onTopActionStateChange,
                { _, providerId -> navigator.openProvider(providerId) },
                { provider -> hotelListViewModel.openProvider(navigator, provider, isHotelMode) },
                hotelListViewModel::onSearchThisArea,
                hotelListViewModel::onMapLoaded,
                { providerId -> hotelListViewModel.onFavoriteToggle(providerId, true) },
                { providerId -> hotelListViewModel.onFavoriteToggle(providerId, false) },
                { added, providerId -> hotelListViewModel.onFavoriteToggle(providerId, added) },
                { provider -> hotelListViewModel.openProviderDetail(navigator, provider) },
                { hasLocationPermission(AppContext) },
                hotelListViewModel::onLoadMore,
                AppContext,
                onBack,
                { navigator.openReSearch(true, readBoolean(isEnabledState)) },
                {
                    // The filter condition and the search condition are read when the action
                    // fires, so the filter screen opens with the values last emitted.
                    navigator.openMapFilter(
                        readBoolean(isEnabledState),
                        filterConditionState.value,
                        searchConditionState.value
                    )
                },
                bottomTabNavigator::onMapTabSelected,
                hotelListViewModel::onSwitchToList,
                screenSettings.mapOptions,
            )

        }
            else -> {
            // pageIndex is forwarded unchanged. The date and guest pickers are opened with the
            // current pairState and guestsState values, and the scroll-to-top lambda uses the same
            // coroutineScope and listState as the result handlers.
            ProviderListScreen(
                searchTypeState.value,
                pairState.value,
                expanded.value,
                guestsState.value,
                sortOrderState.value,
                chips.value.toImmutableList(),
                detailedViewEnabled.value,
                pageNumberFlow.value,
                pendingProviderFlow.value,
                mobileBanner.value,
                userInfo.value,
                screenUiState.value,
                isRefreshing,
                isRefreshingFlow.value,
                dialogStateFlow.value,
                navigationChannel.value,
                listState,
                AppContext,
                coroutineScope,
                hotelListViewModel::onRefresh,
                hotelListViewModel::onLoadMore,
                hotelListViewModel::onFavoriteToggle,
                hotelListViewModel::onSortOrderSelected,
                hotelListViewModel::onFilterChipRemoved,
                { provider -> hotelListViewModel.openProvider(navigator, provider, isHotelMode) },
                { provider ->
                    hotelListViewModel.openPlans(navigator, provider, pairState.value, guestsState.value)
                },
                { hotelListViewModel.onMapButtonClick(isHotelMode) },
                { navigator.openReSearch(false, readBoolean(isEnabledState)) },
                hotelListViewModel::onProviderImpression,
                { banner -> externalNavigator.openUri(Uri.parse(banner.url)) },
                { tax -> externalNavigator.openUri(Uri.parse(tax.banner.modalSsiUrl)) },
                { coroutineScope.launch { listState.scrollToItem(0) } },
                bottomTabNavigator::onListTabSelected,
                { hotelListViewModel.onListScrolled(isHotelMode) },
                { navigator.openReSearch(false, readBoolean(isEnabledState)) },
                onBack,
                {
                    navigator.openFilter(
                        readBoolean(isEnabledState),
                        filterConditionState.value,
                        searchConditionState.value
                    )
                },
                { externalNavigator.openAreaSearch(isHotelMode, readBoolean(isEnabledState)) },
                navigator::openProvider,
                externalNavigator::openHelp,
                navigator::openNotices,
                externalNavigator::openCoupons,
                bottomTabNavigator::onListTabSelected,
                hotelListViewModel::onSwitchToList,
                { externalNavigator.openDateSelection(isHotelMode, pairState.value) },
                { externalNavigator.openGuestSelection(isHotelMode, guestsState.value) },
                pageIndex,
                // The compiled screen's toTrackingWebView (the count row's bonus program page).
                externalNavigator::openReview,
                // The card's click event (the code's ProviderAnalyticsLogger; chosen: not suppressed, as the appear event).
                trackClick = ProviderAnalyticsLogger(false, hotelListViewModel)::invoke,
            )
        }
    }
}

/**
 * Returns the current value. Called during composition, it subscribes the caller; called inside a
 * callback, it just takes the value at that moment.
 */
fun readBoolean(state: State<Boolean>): Boolean {
    return state.value
}
