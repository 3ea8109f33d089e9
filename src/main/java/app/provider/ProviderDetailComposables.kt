/*
 * Builds the hotel (provider) detail screen and its top bar. ProviderDetailScreen collects every
 * flow of ProviderDetailViewModel as State, sets up local UI state, launchers and list states, and
 * wires effects that start the view model, track page visits, react to navigation results and
 * forward events and errors to it. All of these holders are then passed positionally to
 * ProviderDetailScreenContent. ProviderDetailTopBar stacks a header, the main tab row from
 * ProviderDetailScreenTab and, only on the overview tab when sticky, the scrollable sub-tab strip
 * built by YadoNewsSubHeader. That strip uses the two OverviewSubHeader helpers.
 */
package app.provider

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import app.ui2.LocalHolder
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import locationsettings.LocationSettingsChecker
import app.provider.destinations.YadoNewsFilterScreenDestination
import app.rpc.args.BottomTabNavigator
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.FiltersListResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.ProviderDetailResultArgs
import app.rpc.args.SearchNavigation
import app.rpc.args.VacancyCalendarResultArgs
import app.rpc.args.ProviderReSearchResultArgs
import app.rpc.args.YadoNewsFilterResultArgs
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import kotlinx.collections.immutable.persistentListOf
import provider.data.ProviderDetailTab
import reviewui.ReviewUiState

/**
 * One entry of the overview sub-tab strip followed by a vertical divider. The selected entry is
 * drawn in the primary colour and the others in the placeholder colour.
 */
@Composable
private fun OverviewSubHeaderWithDivider(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min sizes the row to its text's height, so the divider's fillMaxHeight matches
    // the text instead of stretching to the full available height. The caller's modifier is
    // chained after this height constraint.
    Row(modifier = Modifier.height(IntrinsicSize.Min).then(modifier)) {
        // clickable comes before padding, so the padded area around the title is part of the touch
        // target.
        val textModifier = Modifier
            .clickable { onClick() }
            .padding(TravelTheme.spacing.small3)
            .wrapContentWidth()
        val textStyle = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        val textColor = if (isSelected) {
            TravelTheme.colors.primary
        } else {
            TravelTheme.colors.onCanvasPlaceHolder
        }
        TravelText(title, textModifier, textColor, textStyle)
        VerticalDivider(
            modifier = Modifier.padding(TravelTheme.spacing.small3).fillMaxHeight(),
            color = TravelTheme.colors.outlineVariant,
        )
    }
}

/**
 * Same layout and colouring as OverviewSubHeaderWithDivider, but without the trailing divider.
 * YadoNewsSubHeader uses it only for the last entry.
 */
@Composable
private fun OverviewSubHeaderWithoutDivider(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = Modifier.height(IntrinsicSize.Min).then(modifier)) {
        val textModifier = Modifier
            .clickable { onClick() }
            .padding(TravelTheme.spacing.small3)
            .wrapContentWidth()
        val textStyle = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        val textColor = if (isSelected) {
            TravelTheme.colors.primary
        } else {
            TravelTheme.colors.onCanvasPlaceHolder
        }
        TravelText(title, textModifier, textColor, textStyle)
    }
}

/**
 * Renders ProviderDetailTopBar inside the theme with fixed sample data and no-op callbacks. The
 * sticky flag together with the OVERVIEWS tab makes the sub-tab strip visible, here with a single
 * BasicInformation entry.
 */
@Composable
fun PreviewProviderDetailTopBar() {
    TravelTheme {
        ProviderDetailTopBar(
            providerName = "Sample Hotel",
            providerDetailOverViewSubTabList = persistentListOf(ProviderDetailOverViewSubTabBar.BasicInformation),
            sticky = true,
            selectedTab = ProviderDetailTab.OVERVIEWS,
            selectTab = {},
            selectedOverViewSubTab = ProviderDetailOverViewSubTabBar.BasicInformation,
            onSelectedOverViewSubTab = {},
            navigateUp = {},
            shareClick = {},
            showShare = true,
            bookmarkClick = {},
            bookmarked = false,
            overviewSubTabBarScrollState = rememberLazyListState(),
        )
    }
}

/**
 * Root composable of the provider detail destination. The default view model comes from a Hilt
 * assisted factory that receives the navigation arguments. The creation callback runs only when no
 * view model exists yet for this back-stack entry, so later changes to these arguments do not
 * reach an existing instance. Note that factory.create takes them in its own order, which differs
 * from the parameter list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderDetailScreen(
    navigator: DestinationsNavigator,
    navBackStackEntry: NavBackStackEntry,
    hotelId: Long,
    resultNavigator: ResultBackNavigator<ProviderDetailResultArgs>,
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    yadoNewsFilterResultArgs: ResultRecipient<YadoNewsFilterScreenDestination, YadoNewsFilterResultArgs>,
    dateResultArgs: ResultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>,
    guestResultArgs: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    reSearchResultArgs: ResultRecipient<*, ProviderReSearchResultArgs>,
    customFilterResultArgs: ResultRecipient<*, FiltersListResultArgs>,
    vacancyResultArgs: ResultRecipient<*, VacancyCalendarResultArgs>,
    initialSubTab: ReviewTab? = null,
    initialTab: ProviderDetailTab = ProviderDetailTab.OVERVIEWS,
    defaultSubTab: RoomPlanTab = RoomPlanTab.ROOM,
    filterTitle: String = "",
    filterCode: String = "",
    isVacancyFilter: Boolean = false,
    isFromBooking: Boolean = true,
    viewModel: ProviderDetailViewModel = hiltViewModel(
        creationCallback = { factory: ProviderDetailViewModel.Factory ->
            factory.create(
                navBackStackEntry,
                hotelId,
                initialSubTab,
                initialTab,
                filterTitle,
                isFromBooking,
                defaultSubTab,
                isVacancyFilter,
                filterCode,
            )
        }
    ),
) {
    // Passes the effect's CoroutineScope to the trace starter, so work it launches there is
    // cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        ProviderDetailTraceStarter()(this)
    }
    // Precondition: the value held in LocalHolder.defaultLocal must be an AppCompatActivity, or
    // this cast throws.
    val activity = LocalHolder.defaultLocal.current as AppCompatActivity
    val context = LocalContext.current
    // Saved across recreation and keyed on the entry id, so it is reset only when the back-stack
    // entry changes. It is handed to observeNavigation as a mutable holder.
    val restoredEntryId = rememberSaveable(navBackStackEntry.id) { mutableStateOf(navBackStackEntry.id) }

    // Flows read with collectAsStateWithLifecycle stop collecting while the lifecycle is below
    // STARTED. Those read with collectAsState keep collecting for as long as the screen is
    // composed.
    val providerInfo = viewModel.providerInfo.collectAsStateWithLifecycle()
    val navigationEvent = viewModel.navigationEvent.collectAsStateWithLifecycle()
    val roomPlanTab = viewModel.roomPlanTab.collectAsState()
    val planList = viewModel.planList.collectAsState()
    val basicError = viewModel.basicError.collectAsState()
    val yadoNewsList = viewModel.yadoNewsList.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val bookmarked = viewModel.bookmarked.collectAsState()
    val reviewSummary = viewModel.reviewSummary.collectAsStateWithLifecycle()
    val galleryImages = viewModel.galleryImages.collectAsState()
    val mapState = viewModel.mapState.collectAsState()
    val searchCondition = viewModel.searchCondition.collectAsState()
    val showShare = viewModel.showShare.collectAsState()
    val sticky = viewModel.sticky.collectAsState()
    val guestCondition = viewModel.guestCondition.collectAsState()
    val dateCondition = viewModel.dateCondition.collectAsState()
    val roomCondition = viewModel.roomCondition.collectAsState()
    val selectedTab = viewModel.selectedTab.collectAsState()
    val roomPlans = viewModel.roomPlans.collectAsState()
    val planFilters = viewModel.planFilters.collectAsState()
    val selectedOverViewSubTab = viewModel.selectedOverViewSubTab.collectAsState()
    val deeplinkEvent = viewModel.deeplinkEvent.collectAsStateWithLifecycle()
    val overviewSubTabIndex = viewModel.overviewSubTabIndex.collectAsStateWithLifecycle()
    val couponList = viewModel.couponList.collectAsStateWithLifecycle()
    val couponState = viewModel.couponState.collectAsState()
    val accessInfo = viewModel.accessInfo.collectAsState()
    val bonusPrograms = viewModel.bonusPrograms.collectAsState()
    val facilities = viewModel.facilities.collectAsState()
    val activeFiltersCount = viewModel.activeFiltersCount.collectAsState()
    val searchData = viewModel.searchData.collectAsState()
    val recommendedPlans = viewModel.recommendedPlans.collectAsState()
    val planDetail = viewModel.planDetail.collectAsState()
    val campaigns = viewModel.campaigns.collectAsState()
    val yadoNewsFilter = viewModel.yadoNewsFilter.collectAsStateWithLifecycle()
    val scrollTarget = viewModel.scrollTarget.collectAsStateWithLifecycle()
    val couponDialog = viewModel.couponDialog.collectAsStateWithLifecycle()
    val reviewFilter = viewModel.reviewFilter.collectAsStateWithLifecycle()
    val reviewList = viewModel.reviewList.collectAsStateWithLifecycle()
    val vacancyFilter = viewModel.vacancyFilter.collectAsStateWithLifecycle()
    val customFilter = viewModel.customFilter.collectAsStateWithLifecycle()
    val customFilterResult = viewModel.customFilterResult.collectAsStateWithLifecycle()
    val event = viewModel.event.collectAsState()
    val bookmarkDialog = viewModel.bookmarkDialog.collectAsState()
    val locationSettings = viewModel.locationSettings.collectAsStateWithLifecycle()
    val error = viewModel.error.asStateFlow().collectAsStateWithLifecycle()
    // reviewState is a plain Flow, so ReviewUiState.Initial is shown until its first emission.
    val reviewState = viewModel.reviewState.collectAsState(ReviewUiState.Initial)
    val reviewPhotos = viewModel.reviewPhotos.collectAsState()
    val reviewSortFilter = viewModel.reviewSortFilter.collectAsStateWithLifecycle()
    val priceDisplay = viewModel.priceDisplay.collectAsState()
    val headerImages = viewModel.headerImages.collectAsStateWithLifecycle()
    val roomFilter = viewModel.roomFilter.collectAsStateWithLifecycle()
    val planSort = viewModel.planSort.collectAsStateWithLifecycle()

    val keyboardController = LocalSoftwareKeyboardController.current
    // The pager reads pageCount lazily through its lambda, so writing pageCount.intValue changes
    // the page count without recreating the pager state. It starts with zero pages.
    val pageCount = remember { mutableIntStateOf(0) }
    val pagerState = rememberPagerState { pageCount.intValue }
    // Destructured into value and setter. Plain remember means the search keyword is lost on
    // configuration change.
    val (keyword, onKeywordChange) = remember { mutableStateOf("") }
    val showLocationDialog = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // The filter sheet's visibility survives recreation through rememberSaveable. The coupon sheet
    // and location dialog flags below use remember and do not.
    val showFilterSheet = rememberSaveable { mutableStateOf(false) }
    val showCouponSheet = remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes these two sheets open straight to full height, unlike sheetState
    // above.
    val filterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val couponSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val listState = rememberLazyListState()
    val yadoNewsListState = rememberLazyListState()
    val roomListState = rememberLazyListState()
    rememberLazyListState()
    val planListState = rememberLazyListState()
    val overviewSubTabBarScrollState = rememberLazyListState()
    val reviewListState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Saved across recreation and passed as a mutable holder into PageVisitTracker, so that call
    // can record across re-runs whether the guest-review visit was already logged.
    val isGuestReviewLogged = rememberSaveable { mutableStateOf(false) }
    // The tab's page visit, chosen by PageVisitTracker and logged by the effect below.
    val trackingParams = remember { mutableStateOf<PageVisitEvent?>(null) }
    val scrollToSection = remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val snackbarMessage = stringResource(2131886718)
    val snackbarAction = stringResource(2131886317)
    val loginMessage = stringResource(2131886719)
    val settingsMessage = stringResource(2131886720)
    val locationPermissionState = remember {
        mutableStateOf<LocationPermissionState>(LocationPermissionState.Initial)
    }
    // Maps the permission result to a state. If no permission was granted, including an empty
    // result map, the state is Denied. Otherwise it is Fine when ACCESS_FINE_LOCATION was granted
    // and Coarse when only another permission was. For example, fine denied but coarse granted
    // yields Coarse.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        locationPermissionState.value = if (permissions.values.any { it }) {
            if (permissions["android.permission.ACCESS_FINE_LOCATION"] == true) LocationPermissionState.Granted.Fine else LocationPermissionState.Granted.Coarse
        } else {
            LocationPermissionState.Denied
        }
    }
    // The request asks for high-accuracy location at a 10000 ms interval. The settings client
    // checks the device location settings against it.
    val locationSettingsRequestBuilder = LocationSettingsRequest.Builder().addLocationRequest(
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build()
    )
    val settingsClient = LocationServices.getSettingsClient(context)
    // Built as plain values rather than remembered, so a new checker, request builder and settings
    // client are created on every recomposition of this screen.
    val locationSettingsChecker = LocationSettingsChecker(
        settingsClient,
        locationSettingsRequestBuilder,
        coroutineScope,
        context,
        snackbarHostState,
        8,
    )
    // True as soon as the search carries a check-in date. It is recomputed on every
    // recomposition.
    val hasSearchCondition = dateCondition.value.first != null
    // Chooses the A/B key for guest reviews from the view model's pattern flag. It is passed to
    // both PageVisitTracker and the content.
    val reviewAbTestKey = if (viewModel.isGuestReviewPatternB) "guestReview_t1_B" else "guestReview_t1_A"

    // Keyed on Unit, so initialize runs once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initialize()
    }
    // Re-runs only when the guest condition or the main tab changes. The sub-tab, rooms/plans tab
    // and hasSearchCondition are read at launch, but changing them alone does not re-track.
    // isGuestReviewLogged and trackingParams are passed as state holders, so the call can read
    // and write them.
    LaunchedEffect(guestCondition.value, selectedTab.value) {
        PageVisitTracker(
            hasSearchCondition,
            viewModel,
            reviewAbTestKey,
            isGuestReviewLogged,
            selectedTab,
            selectedOverViewSubTab,
            roomPlanTab,
            trackingParams,
        )()
    }
    // The deeplink and navigation events are read once at launch. Later values of those two states
    // are not passed again by this effect.
    LaunchedEffect(Unit) {
        viewModel.observeNavigation(navigator, hotelId, deeplinkEvent.value, restoredEntryId, navigationEvent.value)
    }
    // Scrolls the sub-tab strip to the index the view model publishes whenever the selected
    // sub-tab changes. The animation runs in the screen's coroutine scope rather than the
    // effect's, so a fast second change does not cancel the first scroll.
    LaunchedEffect(selectedOverViewSubTab.value) {
        coroutineScope.launch {
            overviewSubTabBarScrollState.animateScrollToItem(overviewSubTabIndex.value)
        }
    }
    // Re-runs for each distinct error value. Emitting an equal error again does not show it a
    // second time.
    LaunchedEffect(error.value) {
        viewModel.showError(context, snackbarHostState, error.value)
    }
    // Hands each distinct event to the view model along with the snackbar host, the resolved
    // strings and both navigators it may need.
    LaunchedEffect(event.value) {
        viewModel.handleEvent(
            event.value,
            snackbarHostState,
            snackbarMessage,
            snackbarAction,
            isVacancyFilter,
            navigator,
            bottomTabNavigator,
            loginMessage,
            context,
            settingsMessage,
        )
    }
    // After a news filter is chosen, only the news list is reset to its first item. Applying the
    // filter is left to other code.
    yadoNewsFilterResultArgs.onResult {
        coroutineScope.launch { yadoNewsListState.scrollToItem(0) }
    }
    // Applies the returned custom filter and then jumps the plan list to the top, so the user sees
    // the start of the filtered results.
    customFilterResultArgs.onResult { result ->
        viewModel.applyCustomFilter(result)
        coroutineScope.launch { planListState.scrollToItem(0) }
    }
    // The date result handler is given the current guest condition, while the guest handler below
    // is given the date condition. Both reset roomListState, and each gets a different trailing
    // number.
    dateResultArgs.onResult(GuestsDateSelectionHandler(viewModel, coroutineScope, guestCondition, roomListState, 0))
    // A vacancy calendar result updates the filter and resets the room list to its first item.
    vacancyResultArgs.onResult {
        viewModel.applyVacancyFilter(it)
        coroutineScope.launch { roomListState.scrollToItem(0) }
    }
    guestResultArgs.onResult(GuestsDateSelectionHandler(viewModel, coroutineScope, dateCondition, roomListState, 1))
    // A re-search result replaces the search in the view model and resets the room list to its
    // top.
    reSearchResultArgs.onResult { searchItem ->
        viewModel.reSearch(searchItem)
        coroutineScope.launch { roomListState.scrollToItem(0) }
    }
    // Also runs once at launch with the initial null value, and again each time PageVisitTracker
    // stores a new event.
    LaunchedEffect(trackingParams.value) {
        viewModel.sendTracking(trackingParams.value)
    }
    // Asks the view model to scroll planListState to whatever target it published. It re-runs only
    // when that target changes.
    LaunchedEffect(scrollTarget.value) {
        viewModel.scrollTo(scrollTarget.value, planListState)
    }
    // Fires on every ON_START, including each return to this screen from another one, not only the
    // first display.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.onStart()
    }
    // Intercepts system back so the caller receives a result built from whether a check-in date
    // was set, instead of a plain pop.
    BackHandler {
        resultNavigator.navigateBack(result = viewModel.createBackResult(hasSearchCondition))
    }
    // Everything is passed positionally and mostly as State holders rather than values. The order
    // must match ProviderDetailScreenContent's parameter list exactly, and the content reads each
    // value where it is used.
    TravelTheme {
        ProviderDetailScreenContent(
            scrollToSection, isVacancyFilter, viewModel, overviewSubTabBarScrollState, bookmarked,
            navigationEvent, overviewSubTabIndex, selectedTab, selectedOverViewSubTab, searchCondition, basicError,
            hasSearchCondition, resultNavigator, hotelId, coroutineScope, context, snackbarHostState, loginMessage,
            snackbarMessage, settingsMessage, providerInfo, listState, externalNavigator, navigator, roomListState,
            showFilterSheet, keyword, planListState, onKeywordChange, sheetState, couponSheetState, pagerState,
            reviewListState, pageCount, guestCondition, dateCondition, roomCondition, headerImages, reviewSummary,
            isLoading, planList, roomPlanTab, bookmarkDialog, customFilter, yadoNewsList, yadoNewsFilter,
            couponDialog, galleryImages, roomPlans, planFilters, mapState, accessInfo, planSort, activity,
            showCouponSheet, showLocationDialog, keyboardController, searchData, showShare, sticky, bonusPrograms,
            facilities, locationSettingsChecker, permissionLauncher, locationPermissionState, scrollTarget,
            reviewList, reviewFilter, campaigns, recommendedPlans, activeFiltersCount, couponState, couponList,
            locationSettings, planDetail, reviewSortFilter, reviewPhotos, roomFilter, reviewState, priceDisplay,
            reviewAbTestKey, yadoNewsListState, filterSheetState, customFilterResult, vacancyFilter,
        )
    }
}

/**
 * Main tab row with an animated underline indicator. Each tab takes an equal weight, and tapping a
 * tab only reports it through selectTab. Selection itself comes from the caller.
 */
@Composable
fun ProviderDetailScreenTab(
    selectedTab: ProviderDetailTab,
    selectTab: (ProviderDetailTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    Column(modifier = modifier.fillMaxWidth()) {
        // Both widths start at 0.dp and are filled in by onGloballyPositioned after the first
        // layout, so the indicator is sized and placed correctly only from the next frame.
        var tabWidth by remember { mutableStateOf(0.dp) }
        var rowWidth by remember { mutableStateOf(0.dp) }
        Row(modifier = Modifier.fillMaxWidth()) {
            ProviderDetailTab.entries.forEach { tab ->
                val tabColor = if (selectedTab == tab) {
                    TravelTheme.colors.primary
                } else {
                    TravelTheme.colors.onCanvasPrimary
                }
                // Every tab writes tabWidth. Because the weights are equal, the last write gives
                // the same width as any other tab.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { selectTab(tab) }
                        .onGloballyPositioned { coordinates ->
                            tabWidth = with(density) { coordinates.size.width.toDp() }
                        }
                        .testTag("providerDetailTab_" + tab.name),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TravelIcon(
                        IconResource.ImageVector(tab.icon),
                        Modifier.padding(top = TravelTheme.spacing.small3, bottom = TravelTheme.spacing.small2),
                        "",
                        TravelTheme.iconSize.large1,
                        tabColor,
                    )
                    TravelText(
                        stringResource(tab.titleRes),
                        Modifier.padding(bottom = TravelTheme.spacing.small2),
                        tabColor,
                        TravelTheme.typography.labelMedium,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    rowWidth = with(density) { coordinates.size.width.toDp() }
                }
        ) {
            // The position comes from the tab's index in ProviderDetailTab.entries. For example,
            // with rowWidth 400.dp and the third tab selected (index 2), the target is small2 +
            // 80.dp × 2 + small1, that is 160.dp plus the two spacings, animated over 300 ms.
            val selectedIndex = ProviderDetailTab.entries.indexOf(selectedTab).toFloat()
            // The row is split into five equal tabs; the indicator slides under the selected one.
            val indicatorOffset by animateDpAsState(
                targetValue = TravelTheme.spacing.small2 + rowWidth / 5 * selectedIndex + TravelTheme.spacing.small1,
                animationSpec = tween(300),
                label = "",
            )
            // The indicator width is the measured tab width minus the small3 and small2 spacings.
            // Its top corners are fully rounded, and it is 3.dp tall.
            Box(
                modifier = Modifier
                    .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
                    .size(
                        width = tabWidth - TravelTheme.spacing.small3 - TravelTheme.spacing.small2,
                        height = 3.dp,
                    )
                    .clip(RoundedCornerShape(topStartPercent = 100, topEndPercent = 100))
                    .background(TravelTheme.colors.primary)
            )
        }
    }
}

/**
 * Stacks the navigation header with back, share and bookmark actions, the main tab row on a
 * shadowed surface, and the overview sub-tab strip. The strip appears only when the overview tab
 * is selected and sticky is true. The other tabs add nothing below the tab row.
 */
@Composable
fun ProviderDetailTopBar(
    providerName: String,
    providerDetailOverViewSubTabList: ImmutableList<ProviderDetailOverViewSubTabBar>,
    sticky: Boolean,
    selectedTab: ProviderDetailTab,
    selectTab: (ProviderDetailTab) -> Unit,
    selectedOverViewSubTab: ProviderDetailOverViewSubTabBar,
    onSelectedOverViewSubTab: (ProviderDetailOverViewSubTabBar) -> Unit,
    navigateUp: () -> Unit,
    shareClick: () -> Unit,
    showShare: Boolean,
    bookmarkClick: (Boolean) -> Unit,
    bookmarked: Boolean,
    overviewSubTabBarScrollState: LazyListState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        TravelNavigatorHeader(
            providerName,
            TravelTheme.colors.onCanvasPrimary,
            HeaderNavigationIcon.Back(),
            navigateUp,
            Modifier,
            TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            TravelTheme.shadow.none,
        ) {
            // Builds the header actions from the bookmark, share and bookmarked inputs. It is
            // invoked with the receiver of the header's trailing content lambda.
            NavigatorHeaderActions(bookmarkClick, showShare, shareClick, bookmarked)(this)
        }
        TravelSurface(
            Modifier.fillMaxWidth().shadow(TravelTheme.shadow.bottomShadow),
            TravelTheme.colors.canvasLow,
        ) {
            ProviderDetailScreenTab(selectedTab = selectedTab, selectTab = selectTab)
        }
        when (selectedTab) {
            ProviderDetailTab.OVERVIEWS -> {
                if (sticky) {
                    TravelSurface(Modifier.fillMaxWidth(), TravelTheme.colors.canvas) {
                        YadoNewsSubHeader(
                            selectedOverViewSubTab,
                            providerDetailOverViewSubTabList,
                            onSelectedOverViewSubTab,
                            overviewSubTabBarScrollState,
                            Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
            ProviderDetailTab.ROOMS_AND_PLANS,
            ProviderDetailTab.GALLERY,
            ProviderDetailTab.MAP,
            ProviderDetailTab.REVIEW -> Unit
        }
    }
}

/**
 * Shows the text in an error notification banner with medium padded styling. The third argument is
 * fixed to false.
 */
@Composable
fun ShowErrorBanner(text: String) {
    TravelNotificationBannerError(text, BannerStyle.MediumPadded, false)
}

/**
 * Shows one snackbar per distinct error. showSnackbar suspends until the snackbar is dismissed or
 * its action is tapped. A new error value cancels the pending one and shows again.
 */
@Composable
fun ShowErrorSnackBar(error: TravelError, hostState: SnackbarHostState) {
    val errorMessage = stringResource(2131886748)
    val actionLabel = stringResource(2131886745)
    LaunchedEffect(error) {
        hostState.showSnackbar(message = errorMessage, actionLabel = actionLabel)
    }
}

/**
 * Horizontally scrolling strip of overview sub-tabs, driven by the caller's scroll state so the
 * screen can scroll it to the selected entry. Each title is resolved through toStringConstant with
 * the current context.
 */
@Composable
private fun YadoNewsSubHeader(
    selectedOverviewSubTab: ProviderDetailOverViewSubTabBar,
    providerDetailOverViewSubTabList: ImmutableList<ProviderDetailOverViewSubTabBar>,
    onSelectedOverViewSubTab: (ProviderDetailOverViewSubTabBar) -> Unit,
    scrollState: LazyListState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    LazyRow(modifier = modifier, state = scrollState) {
        itemsIndexed(providerDetailOverViewSubTabList) { index, subTab ->
            val title = subTab.title.toStringConstant(context)
            val isSelected = subTab == selectedOverviewSubTab
            // Only entries before the last get a divider. For example, with three sub-tabs,
            // indices 0 and 1 get dividers and index 2 does not. A single entry has lastIndex 0
            // and gets none, and an empty list renders nothing.
            if (index < providerDetailOverViewSubTabList.lastIndex) {
                OverviewSubHeaderWithDivider(title, isSelected, { onSelectedOverViewSubTab(subTab) })
            } else {
                OverviewSubHeaderWithoutDivider(title, isSelected, { onSelectedOverViewSubTab(subTab) })
            }
        }
    }
}
