package jp.co.valvilio.travel.andro.home.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.profile.models.EmptyState
import app.profile.models.LoggedIn
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointUp
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.emptyFlow
import provider.data.HistoryIdleState
import provider.data.HistoryLoadLambda
import provider.data.historyStates
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.search.filter.ResultCallback
import app.search.filter.ResumeSuspendLambda
import app.search.filter.SearchTypeCheckLambda
import app.search.filter.TabItemContent
import androidx.compose.foundation.lazy.LazyRow
import app.rpc.args.BottomTabNavigator
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.PriceRangeFilterResultArgs
import app.search.filter2.flattenGroupedFilters
import app.search.navigation.PriceRangeFilterScreenDestination
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.GetFilterState
import app.rpc.args.SearchNavigation
import app.search.filter.SearchViewModel
import app.search.filter.SearchScreenContent
import app.search.filter.SelectableFilterChip
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import androidx.compose.runtime.currentComposer
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.SearchType
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * The home tab's host (written from its destination and the compiled form of its scaffold,
 * app.search.filter.SearchScreenContent, which draws the top bar, the snackbar, the AI concierge's button and, through
 * HomeContentLambda, the code's [HomeContent]): the states of [SearchViewModel] as those read them, the code's
 * [NavigationStateEffect], and the pickers' results back into the panel.
 */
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
    val guests by viewModel.guests.collectAsStateWithLifecycle()
    val user = viewModel.userInfo.collectAsStateWithLifecycle()
    val recentSearches = viewModel.getRecentSearches.collectAsStateWithLifecycle()
    val postReview = viewModel.showPostReviewRequestFlag.collectAsStateWithLifecycle()
    val unposted = viewModel.unpostedReviews.collectAsStateWithLifecycle()
    val pointUp = viewModel.campaignPointUpModalState.collectAsStateWithLifecycle()
    val topFilters = viewModel.topFilters.collectAsStateWithLifecycle(null)
    val topSelected = remember { viewModel.getSelectedFiltersUseCase(FilterPageType.TOP) }.collectAsStateWithLifecycle(emptyList())
    val dateRange = viewModel.searchConditionState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val navigationState = rememberSaveable { mutableStateOf<NavigationState>(NavigationState.FromAppLaunch) }
    val isPostReviewSheetOpen = remember { mutableStateOf(true) }
    val reviewSubmitState = remember { mutableStateOf(false) }
    val recentSearchState = remember { derivedStateOf { recentSearches.value?.let { RecentSearchStates.Finished(it) } ?: RecentSearchStates.Loading } }
    val datedFilters = viewModel.hotelListDatedFilters.collectAsStateWithLifecycle()
    val recentSearchListState = rememberLazyListState()
    val providerHistoryListState = rememberLazyListState()
    val loginState = remember { derivedStateOf { user.value?.let { LoggedIn(it) } ?: EmptyState() } }

    // The code's effect restores the panel by how the home was reached (at the app's start from the newest recent
    // search); it reads the recent searches once, so it is handed its state once they are read. Chosen: its
    // completion returns the state to Initial, and it waits (its pending flag) while the dated list's filters load.
    NavigationStateEffect(
        if (recentSearches.value != null) navigationState.value else NavigationState.Initial,
        providerHistoryListState,
        recentSearchListState,
        { navigationState.value = NavigationState.Initial },
        remember { derivedStateOf { datedFilters.value == null } },
        { viewModel.cachedCondition.value = it },
        remember { SearchDateCallback(viewModel) },
        { viewModel.guests.value = it },
        viewModel,
        recentSearchState,
        datedFilters,
        loginState,
        viewModel.cachedSearchFilters.collectAsStateWithLifecycle(),
    )

    // The guests chosen on the picker come back into the panel.
    guestResultRecipient.onNavResult { if (it is NavResult.Value) viewModel.eventFlow.tryEmit(it.value) }
    // So do the dates chosen on the date picker.
    dateResultRecipient.onNavResult { if (it is NavResult.Value) viewModel.eventFlow.tryEmit(it.value) }
    // The price range screen's range goes to the TOP page's filters (the code's ResultCallback kind 0).
    val priceResult = remember(viewModel) { ResultCallback(viewModel, 0) }
    priceResultRecipient.onNavResult { if (it is NavResult.Value) priceResult(it.value) }
    // And the place chosen on the area list or keyword search, received while the home tab is shown (the code's
    // SearchTypeCheckLambda: an airport, onsen or station keyword with no check-in date gets today to tomorrow).
    val panelDates = remember { derivedStateOf { dateRange.value ?: (null to null) } }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        scope.launch {
            SearchTypeCheckLambda(viewModel, SearchDateCallback(viewModel), LocalDate.now(viewModel.clock), { viewModel.eventFlow.tryEmit(it) }, panelDates)()
        }
    }
    // A post-review sheet closed turns its stay off for the sheet; the next stay's sheet is then asked.
    LaunchedEffect(isPostReviewSheetOpen.value) {
        val stay = postReview.value
        if (!isPostReviewSheetOpen.value && stay != null) {
            ResumeSuspendLambda(viewModel, stay.printId)(this)
            isPostReviewSheetOpen.value = true
        }
    }

    // The scaffold's compiled form takes the states in its constructor's order:
    // the selected service, the login, the bell's badge, the concierge's texts (also the search panel's first
    // argument), the banner; then HomeContent's from the recent-search list on. The TOP page's chips: the price
    // range first, then the filters, each with its selection (as the code's preview builds them).
    SearchScreenContent(
        viewModel,
        viewModel.searchType.collectAsStateWithLifecycle(),
        searchNavigation,
        loginState,
        viewModel.notificationBadgeType.collectAsStateWithLifecycle(),
        snackbarHostState,
        viewModel.conciergeText.collectAsStateWithLifecycle(),
        { navigationState.value = it as NavigationState },
        viewModel.campaignBannerConfig.collectAsStateWithLifecycle(),
        context,
        place as? SearchType,
        guests,
        true,
        recentSearchListState,
        providerHistoryListState,
        dateRange,
        remember { derivedStateOf { guests.nRooms } },
        remember {
            derivedStateOf {
                val selected = topSelected.value.orEmpty().filterIsInstance<BaseFilter.Filter>()
                val price = selected.filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>().firstOrNull()
                val filters = (topFilters.value as? GetFilterState.Success)?.data.orEmpty().flattenGroupedFilters()
                (listOf(SelectableFilterChip(price ?: BaseFilter.Filter.Standalone.PriceRange(), price != null)) +
                    filters.filterIsInstance<BaseFilter.Filter.Standalone.Generic>().map { SelectableFilterChip(it, it in selected) })
                    .toImmutableList<Any>()
            }
        },
        remember { mutableStateOf(true) },
        remember { derivedStateOf { user.value?.branoNex } },
        remember { derivedStateOf { user.value?.branoNex != null } },
        viewModel.areaList.collectAsStateWithLifecycle(null),
        dateRange,
        { scope.launch { viewModel.getRecentSearchUseCase.emitRefresh() } },
        remember { derivedStateOf { unposted.value?.let { PostReviewState.Loaded(it) } ?: PostReviewState.Loading } },
        remember { derivedStateOf { PointUpState.Finished(pointUp.value as CampaignPointUp?) } },
        recentSearchState,
        viewModel.cachedSearchFilters.collectAsStateWithLifecycle(),
        remember { historyStates(emptyFlow(), HistoryLoadLambda(null, viewModel.getProviderHistoryUseCase, false, 0)) }
            .collectAsStateWithLifecycle(HistoryIdleState),
        isPostReviewSheetOpen,
        viewModel.entryBanner.collectAsStateWithLifecycle(),
        reviewSubmitState,
    ).invoke(currentComposer, 0)
}

/**
 * The service selector (declared nowhere; written from its caller HomeContent and the compiled row that lays out its
 * items, MultiCallback kind 4): a row with the first commit's TabItemContent for each service (icon, label, the
 * selected one's bar).
 */
@Composable
internal fun ServiceSelector(selected: HomeService, onSelect: (HomeService) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().padding(bottom = TravelTheme.spacing.small3)) {
        items(HomeService.entries.size) { index -> TabItemContent(HomeService.entries, selected, onSelect)(this, index) }
    }
}
