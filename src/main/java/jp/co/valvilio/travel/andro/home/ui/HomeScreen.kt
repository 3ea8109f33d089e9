package jp.co.valvilio.travel.andro.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import app.rpc.args.BottomTabNavigator
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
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
 * the results list.
 */
@Composable
internal fun HomeScreen(
    navigator: DestinationsNavigator,
    searchNavigation: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    guestResultRecipient: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    dateResultRecipient: ResultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    val place by viewModel.cachedCondition.collectAsStateWithLifecycle()
    val dates by viewModel.searchConditionState.collectAsStateWithLifecycle()
    val guests by viewModel.guests.collectAsStateWithLifecycle()
    val recentSearches by viewModel.getRecentSearches.collectAsStateWithLifecycle()
    val providerHistory by viewModel.getProviderHistory.collectAsStateWithLifecycle()
    val badge by viewModel.notificationBadgeType.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The guests chosen on the picker come back into the panel.
    guestResultRecipient.onNavResult { if (it is NavResult.Value) viewModel.eventFlow.tryEmit(it.value) }
    // So do the dates chosen on the date picker.
    dateResultRecipient.onNavResult { if (it is NavResult.Value) viewModel.eventFlow.tryEmit(it.value) }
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
