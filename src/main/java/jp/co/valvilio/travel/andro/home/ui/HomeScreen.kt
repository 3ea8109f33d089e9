package jp.co.valvilio.travel.andro.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.lifecycle.viewModelScope
import app.provider.destinations.TrackingWebViewScreenDestination
import app.review.compose.PostReviewBottomSheet
import app.rpc.args.TrackingWebView
import navargs.PostNewReviewArgs
import navargs.TrackingWebViewData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.search.filter.StartupJob
import app.notification.NotificationScreenDestination
import app.nav.settings.BrowsingHistoryScreenDestination
import app.rpc.args.BottomTabNavigator
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.DefaultWebView
import app.rpc.args.PriceRangeFilterResultArgs
import app.search.filter2.flattenGroupedFilters
import app.search.navigation.DefaultWebViewScreenDestination
import app.search.navigation.PriceRangeFilterScreenDestination
import app.ui2.UrlLoad
import coil.compose.AsyncImage
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.testtags.HomeTag
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.GetFilterState
import jp.co.valvilio.travel.andro.search.data.getFormattedText
import navargs.DefaultWebViewData
import app.rpc.args.SearchNavigation
import app.search.filter.RecentSearchCardContent
import app.search.filter.SearchViewModel
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import app.search.navigation.KeywordSearchScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelBadge
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notification
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchDateRoomGuestComponent
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchInput
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.R
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.getGuestCount
import jp.co.valvilio.travel.andro.search.data.getKidsCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navargs.DateSelectionData
import navargs.GuestSelectionData
import provider.data.MapListState
import provider.data.ProviderDetailTab

/** The area list of the main graph (its destination is the search part's). */
private const val AREA_LIST_ROUTE = "search//area_list_search_screen"

/**
 * The home tab (written from its destination and the compiled form of its scaffold,
 * app.search.filter.SearchScreenContent): the hotel search panel (place, dates, rooms and guests)
 * filled from [SearchViewModel], the search button, and the recent searches. The place opens the
 * area list or the keyword search, the dates and guests their pickers; a search is saved and opens
 * the results list. Above the panel, the remote config's campaign banner and the service selector;
 * under it, the TOP page's filter chips (as the other home version's HomeContent draws them); under the provider
 * history, its see-more to the browsing history. Over it, the post-review sheet of a stay waiting for a review.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeScreen(
    navigator: DestinationsNavigator,
    searchNavigation: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    guestResultRecipient: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    dateResultRecipient: ResultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>,
    priceResultRecipient: ResultRecipient<PriceRangeFilterScreenDestination, PriceRangeFilterResultArgs>,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    val place by viewModel.cachedCondition.collectAsStateWithLifecycle()
    val dates by viewModel.searchConditionState.collectAsStateWithLifecycle()
    val guests by viewModel.guests.collectAsStateWithLifecycle()
    val recentSearches by viewModel.getRecentSearches.collectAsStateWithLifecycle()
    val providerHistory by viewModel.getProviderHistory.collectAsStateWithLifecycle()
    val badge by viewModel.notificationBadgeType.collectAsStateWithLifecycle()
    val service by viewModel.searchType.collectAsStateWithLifecycle()
    val banner by viewModel.campaignBannerConfig.collectAsStateWithLifecycle()
    val postReview by viewModel.showPostReviewRequestFlag.collectAsStateWithLifecycle()
    val entryBanner by viewModel.entryBanner.collectAsStateWithLifecycle()
    val topFilters by viewModel.topFilters.collectAsStateWithLifecycle(null)
    val topSelected by remember { viewModel.getSelectedFiltersUseCase(FilterPageType.TOP) }.collectAsStateWithLifecycle(emptyList())
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The guests chosen on the picker come back into the panel.
    guestResultRecipient.onNavResult { if (it is NavResult.Value) viewModel.eventFlow.tryEmit(it.value) }
    // So do the dates chosen on the date picker.
    dateResultRecipient.onNavResult { if (it is NavResult.Value) viewModel.eventFlow.tryEmit(it.value) }
    // The price range screen's range goes to the TOP page's filters (as the compiled home's ResultCallback kind 0).
    priceResultRecipient.onNavResult {
        if (it is NavResult.Value) it.value.priceRange.parse().let { range ->
            viewModel.updatePriceRangeFilterUseCase.updatePriceRange(range.minPrice, range.maxPrice, FilterPageType.TOP)
        }
    }
    // A service other than hotels opens its page; the selection then returns to hotels (as the other home version).
    LaunchedEffect(service) {
        if (service != HomeService.HOTEL) {
            navigator.navigate(DefaultWebViewScreenDestination(DefaultWebView(DefaultWebViewData(context.getString(service.titleResId), UrlLoad(service.url)))))
            viewModel.setSearchType(HomeService.HOTEL)
        }
    }
    // And the place chosen on the area list or keyword search, received while the home tab is shown.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { scope.launch(block = StartupJob(viewModel, null)) }

    TravelScaffold(
        topBar = {
            // The bell opens the notices; its badge counts the unread ones.
            Row(Modifier.fillMaxWidth().padding(TravelTheme.spacing.small2), horizontalArrangement = Arrangement.End) {
                TravelBadge(
                    content = { TravelIcon(IconResource.ImageVector(Icons.Outlined.Notification), size = TravelTheme.iconSize.large1) },
                    modifier = Modifier.clickable { navigator.navigate(NotificationScreenDestination) }.testTag("homeNotificationButton"),
                    type = badge,
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        Column(
            Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(TravelTheme.spacing.medium2)
        ) {
            // The campaign banner of the remote config, while visible.
            banner?.takeIf { it.isVisible }?.let {
                AsyncImage(model = it.imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().testTag(HomeTag.HOME_CAMPAIGN_BANNER))
            }
            ServiceSelector(service, viewModel::setSearchType)
            SearchInput(
                placeholderResId = R.string.areaSelectLabel,
                text = (place as? SearchType)?.let { placeName(it, context) }.orEmpty(),
                modifier = Modifier.fillMaxWidth().testTag("homeAreaInput"),
                onClick = { navigator.navigate(AREA_LIST_ROUTE) },
            )
            SearchInput(
                placeholderResId = R.string.keywordSearchHint,
                text = (place as? SearchType.KeywordSearch)?.suggestion?.suggestion.orEmpty(),
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.small3).testTag("homeKeywordInput"),
                onClick = { navigator.navigate(KeywordSearchScreenDestination) },
            )
            SearchDateRoomGuestComponent(
                rooms = guests.nRooms,
                adults = guests.nAdults,
                children = guests.getKidsCount(),
                calendarCheckInDate = dates?.first,
                calendarCheckOutDate = dates?.second,
                onCalendarClick = {
                    searchNavigation.openCustomFilter(DateSelectionData(dates?.first, dates?.second, "home", "top", "home"))
                },
                onRoomsGuestsClick = { searchNavigation.navigateToMap(GuestSelectionData(guests, "home", "top", "home")) },
                modifier = Modifier.padding(top = TravelTheme.spacing.small3),
            )
            TopFilterChips(
                (topFilters as? GetFilterState.Success)?.data.orEmpty().flattenGroupedFilters().filterIsInstance<BaseFilter.Filter.Standalone.Generic>(),
                topSelected,
                onPriceClick = { navigator.navigate(PriceRangeFilterScreenDestination(it?.minPrice, it?.maxPrice)) },
                onFilterClick = { viewModel.updateFilterStateUseCase.updateFilterState(it, FilterPageType.TOP) },
            )
            TravelFilledButton(
                textString = stringResource(R.string.search_submit_button),
                onClick = {
                    val type = place as? SearchType
                    if (type == null) {
                        // No place yet: the search panel asks for one.
                        scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.search_input_error)) }
                    } else {
                        viewModel.saveSearch(type, dates?.first, dates?.second, guests) {
                            searchNavigation.startSearch(type, MapListState.LIST, 0)
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium2).testTag("homeSearchButton"),
            )
            // Recent searches: a tap puts the search back into the panel; the cross removes it.
            recentSearches.forEach { recent ->
                val search = recent.recentSearch
                val checkIn = search.checkInDate ?: return@forEach
                Column(
                    Modifier
                        .padding(top = TravelTheme.spacing.medium2)
                        .testTag("homeRecentSearch")
                        .clickable {
                            viewModel.eventFlow.tryEmit(SearchType.AreaSearch(Area(search.pathId, search.areaName, null)))
                            viewModel.eventFlow.tryEmit(
                                GuestSelectionResultArgs(Guests(search.roomNum, search.adultNum, search.upClassNum, search.lowClassNum,
                                    search.infantWithMBNum, search.infantWithMNum, search.infantWithBNum, search.infantWithoutMBNum))
                            )
                            viewModel.eventFlow.tryEmit(DateSelectionResultArgs(checkIn, search.checkOutDate))
                        }
                ) {
                    RecentSearchCardContent(search.areaName, checkIn, DateTimeFormatter.ISO_LOCAL_DATE, search.getGuestCount()) {
                        scope.launch {
                            withContext(Dispatchers.IO) { viewModel.setSortOrderUseCase.repository.deleteLocalRecentSearch(recent.searchEntityId) }
                            viewModel.getRecentSearchUseCase.emitRefresh()
                        }
                    }
                }
            }
            // The providers seen lately: a tap opens the provider.
            providerHistory.forEach { history ->
                TravelText(
                    text = history.name,
                    modifier = Modifier
                        .padding(top = TravelTheme.spacing.small3)
                        .clickable { searchNavigation.openRoomPlan(history.providerId, ProviderDetailTab.OVERVIEWS, RoomPlanTab.PLAN, true, false) }
                        .testTag("homeProviderHistory"),
                )
            }
            // The section's see-more opens the browsing history (the other home version's HomeActionCallback 13).
            if (providerHistory.isNotEmpty()) TravelGhostButton(stringResource(R.string.see_more), { navigator.navigate(BrowsingHistoryScreenDestination) },
                Modifier.testTag(HomeTag.HOME_PROVIDER_HISTORY_SEE_MORE_BUTTON))
        }
        // The post-review sheet (as the compiled home's pieces: its banner the top modal's review campaign, opened in the
        // tracking web view; a star opens post review with that score; closed, the stay is turned off for the sheet).
        val review = postReview
        val (checkIn, checkOut) = review?.reservation?.checkInDate to review?.reservation?.checkOutDate
        // Keyed by the stay, so the next stay's sheet opens anew after one is closed.
        if (review != null && checkIn != null && checkOut != null) key(review.printId) {
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            PostReviewBottomSheet(sheetState, review.provider.name, review.provider.thumbnailUrl.orEmpty(), checkIn, checkOut, entryBanner?.imagePath,
                { entryBanner?.url?.let { navigator.navigate(TrackingWebViewScreenDestination(TrackingWebView(TrackingWebViewData(url = UrlLoad(it))))) } },
                { scope.launch { sheetState.hide() }.invokeOnCompletion { viewModel.viewModelScope.launch { viewModel.updatePostReviewModalUseCase.execute(review.printId) } } },
                { searchNavigation.openPlanDetail(PostNewReviewArgs(it, review.provider.id.toString(), review.printId)) },
            )
        }
    }
}

/** The panel's place; a location search shows its kind's label (as the compiled HomeContent's search title). */
private fun placeName(type: SearchType, context: android.content.Context): String = when (type) {
    is SearchType.AreaSearch -> type.area.name
    is SearchType.KeywordSearch -> type.suggestion.suggestion
    is SearchType.LocationSearch -> context.getString(type.topBarText.label)
    is SearchType.BookmarkSearch -> ""
}

/** The service selector (written from its caller, the other home version's HomeContent): one tab a service. */
@Composable
internal fun ServiceSelector(selected: HomeService, onSelect: (HomeService) -> Unit) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(bottom = TravelTheme.spacing.small3),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
    ) {
        HomeService.entries.forEach { HomeChip(stringResource(it.titleResId), it == selected, it.tag) { onSelect(it) } }
    }
}

/**
 * The TOP page's filter chips (as the compiled home's FilterChipRow): the price range first, showing the page's
 * range and opening the price range screen, then the page's offered filters, each selected while the page holds it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TopFilterChips(
    offered: List<BaseFilter.Filter.Standalone.Generic>,
    selected: List<BaseFilter.Filter>,
    onPriceClick: (BaseFilter.Filter.Standalone.PriceRange?) -> Unit,
    onFilterClick: (BaseFilter.Filter.Standalone.Generic) -> Unit,
) {
    val price = selected.filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>().firstOrNull()
    FlowRow(
        Modifier.padding(top = TravelTheme.spacing.small3).testTag(HomeTag.HOME_FILTER_CHIPS),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
    ) {
        HomeChip((price ?: BaseFilter.Filter.Standalone.PriceRange()).getFormattedText(LocalContext.current), price != null,
            HomeTag.HOME_FILTER_CHIP_ITEM_PRICE_RANGE) { onPriceClick(price) }
        offered.forEach { HomeChip(it.name, it in selected, HomeTag.HOME_FILTER_CHIP_ITEM + it.name) { onFilterClick(it) } }
    }
}

@Composable
private fun HomeChip(text: String, selected: Boolean, tag: String, onClick: () -> Unit) =
    TravelChip(text, onClick, Modifier.testTag(tag), selected)
