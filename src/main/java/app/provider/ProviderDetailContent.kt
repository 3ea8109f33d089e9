/*
 * Lays out the provider detail screen from the view model and the states and list states its
 * caller passes in. It collects more view-model flows itself, keeps remembered flags and sheet
 * states for the bonus, hometown-tax and sort sheets, and works out the stay dates. An effect
 * starts the first review load, and a wrapping navigator sends bookings without web-view data to
 * booking step one. All of this then goes into a TravelScaffold, with ProviderTopBarContent2 as
 * the top bar, AskChatbotFab as the floating button and ProviderDetailScreen as the padded body.
 * Each of these returns a composable that is invoked at once.
 */
package app.provider

import android.content.Context
import app.booking.navigation.BookingStepOneScreenDestination
import app.booking.navigation.BookingStepOneScreenDestinationNavArgs
import app.review2.ReviewContentEmpty
import androidx.compose.runtime.rememberUpdatedState
import navargs.BookingStepNavArgs
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.rpc.args.FiltersListResultArgs
import com.ramcosta.composedestinations.spec.Direction
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.LocalClipboardManager
import locationsettings.LocationSettingsChecker
import provider.data.YadoNewsFilterResponse
import reservation.coupon.Campaign
import review.responses.ReviewListResponse
import reviewui.ReviewUiState
import androidx.compose.ui.Modifier
import app.rpc.args.ProviderDetailResultArgs
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.BasicInfo
import provider.data.Plan
import provider.data.ProviderDetailTab
import provider.data.ProviderMedia
import review.responses.ProviderReviewSummary
import java.time.LocalDate
import jp.co.valvilio.travel.andro.provider.data.ThemeData

/**
 * The provider detail screen below its state holders (written from ProviderDetailComposables' call, which
 * hands it the collected view-model states and the screen's list states; the first commit holds this scaffold
 * only as its compiled Java copy HotelDetailContent): the code's top bar ProviderTopBarContent2 with its tab
 * row, then the code's ProviderDetailScreen (the selected tab — overview, rooms and plans, gallery, map,
 * reviews — and its sort, bonus and hometown-tax sheets) over the states it reads.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderDetailScreenContent(
    scrollToSection: MutableState<String?>,
    isVacancyFilter: Boolean,
    viewModel: ProviderDetailViewModel,
    overviewSubTabBarScrollState: LazyListState,
    bookmarked: State<Boolean>,
    navigationEvent: State<Direction?>,
    overviewSubTabIndex: State<Int>,
    selectedTab: State<ProviderDetailTab>,
    selectedOverViewSubTab: State<ProviderDetailOverViewSubTabBar>,
    searchCondition: State<Pair<Pair<LocalDate?, LocalDate?>, Guests>>,
    basicError: State<TravelError?>,
    hasSearchCondition: Boolean,
    resultNavigator: ResultBackNavigator<ProviderDetailResultArgs>,
    hotelId: Long,
    coroutineScope: CoroutineScope,
    context: Context,
    snackbarHostState: SnackbarHostState,
    loginMessage: String,
    snackbarMessage: String,
    settingsMessage: String,
    providerInfo: State<BasicInfoState>,
    listState: LazyListState,
    externalNavigator: SearchNavigation,
    navigator: DestinationsNavigator,
    roomListState: LazyListState,
    showFilterSheet: MutableState<Boolean>,
    keyword: String,
    planListState: LazyListState,
    onKeywordChange: (String) -> Unit,
    sheetState: SheetState,
    couponSheetState: SheetState,
    pagerState: PagerState,
    reviewListState: LazyListState,
    pageCount: MutableIntState,
    guestCondition: State<Guests>,
    dateCondition: State<Pair<LocalDate?, LocalDate?>>,
    roomCondition: State<Int>,
    headerImages: State<List<ProviderMedia>>,
    reviewSummary: State<ProviderReviewSummary?>,
    isLoading: State<Boolean>,
    planList: State<List<Plan>>,
    roomPlanTab: State<RoomPlanTab>,
    bookmarkDialog: State<Boolean>,
    customFilter: State<Int>,
    yadoNewsList: State<List<String>>,
    yadoNewsFilter: State<YadoNewsFilterResponse?>,
    couponDialog: State<Coupon?>,
    galleryImages: State<List<ProviderMedia>>,
    roomPlans: State<List<ProviderRoom>>,
    planFilters: State<List<String>>,
    mapState: State<BasicInfo?>,
    accessInfo: State<String?>,
    planSort: State<SortOrderBasis?>,
    activity: AppCompatActivity,
    showCouponSheet: MutableState<Boolean>,
    showLocationDialog: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    searchData: State<Pair<Pair<LocalDate?, LocalDate?>, Guests>>,
    showShare: State<ProviderRoomsState>,
    sticky: State<MarkerSix>,
    bonusPrograms: State<List<String>>,
    facilities: State<List<String>>,
    locationSettingsChecker: LocationSettingsChecker,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    locationPermissionState: MutableState<LocationPermissionState>,
    scrollTarget: State<Int?>,
    reviewList: State<ReviewListResponse?>,
    reviewFilter: State<SortOrderBasis?>,
    campaigns: State<List<Campaign>>,
    recommendedPlans: State<List<Plan>>,
    activeFiltersCount: State<Int>,
    couponState: State<Boolean>,
    couponList: State<List<Coupon>>,
    locationSettings: State<Boolean>,
    planDetail: State<Plan?>,
    reviewSortFilter: State<SortOrderBasis?>,
    reviewPhotos: State<List<ProviderMedia>>,
    roomFilter: State<List<String>>,
    reviewState: State<ReviewUiState>,
    priceDisplay: State<Boolean>,
    reviewAbTestKey: String,
    yadoNewsListState: LazyListState,
    filterSheetState: SheetState,
    customFilterResult: State<FiltersListResultArgs?>,
    vacancyFilter: State<Boolean>,
) {
    // Only a Loaded provider info yields basic info. While it is loading or has failed this is
    // null, and the provider name passed to ProviderDetailScreen falls back to an empty string
    // through orEmpty.
    val basicInfo = (providerInfo.value as? BasicInfoState.Loaded)?.basicInfo
    // Each collectAsState subscribes to a view-model flow while this composable is on screen and
    // recomposes it on every new value. overviewSubTabs feeds both the top bar and the tab body.
    val overviewSubTabs = viewModel.overviewSubTabs.collectAsState()
    // When present, the theme is wrapped in a LoadedThemeState with this hotel's id; while it is
    // null, TopPlanToShowObject is passed instead.
    val theme = viewModel.theme.collectAsState()
    val branoNex = viewModel.branoNex.collectAsState()
    // Sheet visibility flags are kept here by remember rather than in the view model. They start
    // false and persist across recompositions.
    val showBonusSheet = remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes the bonus sheet open straight to full height, with no
    // half-expanded stop. The hometown-tax sheet state below is set up the same way.
    val bonusSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showHometownTaxSheet = remember { mutableStateOf(false) }
    val hometownTaxSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // For the sort sheet only the visibility flag is created here; it goes to ProviderDetailScreen
    // with the other sheet controls.
    val showSortSheet = remember { mutableStateOf(false) }
    // User info is collected once and shared by the top bar and the tab body, so both read the
    // same value within a recomposition.
    val userInfo = viewModel.userInfo.collectAsState()
    // The news state is passed on whole and also reduced to a count: the size of the loaded list,
    // or 0 for any other state or a null list.
    val yadoNewsState = viewModel.yadoNewsState.collectAsState()
    // An undated search shows today with no check-out (the rooms tab takes a check-in).
    val (checkIn, checkOut) = dateCondition.value
    val stayStart = checkIn ?: LocalDate.now()
    // takeIf drops the check-out whenever the check-in is missing. No check-in with a check-out
    // set gives (today, null); both set stay unchanged; a check-in with no check-out keeps the
    // null. The same two values also feed stayDuration for the tab body.
    val stayEnd = checkOut.takeIf { checkIn != null }
    // The reviews' first page loads when the tab is first shown (the later ones at the list's end).
    LaunchedEffect(selectedTab.value) {
        // The effect restarts on every tab change, not only the first. The ReviewContentEmpty
        // check is what stops a return to the reviews tab from reloading the first page once
        // content exists.
        if (selectedTab.value == ProviderDetailTab.REVIEW && viewModel.reviewContentState.value == ReviewContentEmpty) viewModel.loadReviews()
    }
    // A booking without the site's booking pages opens booking step one (as the room detail's navigator does).
    val bookingNavigator = remember(externalNavigator) {
        // Kotlin delegation forwards every SearchNavigation member to externalNavigator except
        // navigateToFilter. Keying remember on externalNavigator rebuilds the wrapper only when
        // that navigator changes.
        object : SearchNavigation by externalNavigator {
            override fun navigateToFilter(filterSetArgs: BookingStepNavArgs) {
                // A booking with web-view data still goes to the external navigator. Without it,
                // the app opens BookingStepOneScreenDestination itself, passing the login flag and
                // booking data taken from the same arguments.
                if (filterSetArgs.webViewData != null) externalNavigator.navigateToFilter(filterSetArgs)
                else navigator.navigate(BookingStepOneScreenDestination(BookingStepOneScreenDestinationNavArgs(filterSetArgs.isLoggedIn, filterSetArgs.data)))
            }
        }
    }
    // The introduction and provider name feed only the top bar; they are collected here so the
    // scaffold's top-bar lambda reads current values on each recomposition.
    val introduction = viewModel.introduction.collectAsState()
    val providerName = viewModel.providerNameState.collectAsState()
    // The first commit's scaffold (its compiled form HotelDetailContent): the code's top bar, the snackbar host
    // (its SnackbarHostLambda is not in the tree), the ask-chatbot button, the tab body.
    TravelScaffold(
        topBar = {
            ProviderTopBarContent2(
                isVacancyFilter, viewModel, overviewSubTabBarScrollState, introduction, providerName, overviewSubTabs,
                selectedTab, selectedOverViewSubTab, bookmarked, userInfo, hasSearchCondition, resultNavigator, hotelId,
                coroutineScope, context, snackbarHostState,
            )()
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = { AskChatbotFab(providerInfo, selectedTab, selectedOverViewSubTab, listState, externalNavigator, context)() },
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // The code's tab body, its sheets below it. The overview's top rooms and plans, coupons, review section
            // and travel-guide articles are out of the build (README): their states hold nothing.
            ProviderDetailScreen(
                navigator, bookingNavigator, hotelId, roomListState, hasSearchCondition, showBonusSheet, snackbarHostState,
                viewModel, keyword, planListState, onKeywordChange, rememberUpdatedState(basicInfo?.providerName.orEmpty()),
                sheetState, hometownTaxSheetState, selectedTab, listState, pagerState, reviewListState, providerInfo,
                pageCount, userInfo, rememberUpdatedState(stayStart to stayEnd), guestCondition,
                rememberUpdatedState(stayDuration(stayStart, stayEnd)), roomPlanTab,
                rememberUpdatedState((yadoNewsState.value as? yadonews.Loaded)?.data?.size ?: 0), branoNex,
                remember { mutableStateOf(object : DetailMarker {}) }, remember { mutableStateOf(object : SearchResultMarker {}) },
                viewModel.pointInfo.collectAsState(), viewModel.hometownTaxBanner.collectAsState(),
                remember { mutableStateOf(object : ScreenEvents {}) }, remember { mutableStateOf(AnnouncementEmpty) },
                remember { mutableStateOf(object : ScreenListener {}) }, yadoNewsState, selectedOverViewSubTab,
                rememberUpdatedState(theme.value?.let { LoadedThemeState(ThemeData(hotelId, it)) } ?: TopPlanToShowObject),
                // The view model offers no accommodation-experience sub-tab.
                remember { mutableStateOf(NotAvailableState) }, viewModel.yadoNewsTags.collectAsState(),
                viewModel.yadoNewsSortOrder.collectAsState(), remember { mutableStateOf(object : UiMarker {}) }, activity,
                context, coroutineScope, showHometownTaxSheet, overviewSubTabs, showSortSheet, LocalClipboardManager.current,
                viewModel.chipFilters.collectAsState(), showShare, sticky,
                viewModel.roomSortOrder.collectAsState(), viewModel.planSortOrder.collectAsState(), locationSettingsChecker,
                permissionLauncher, locationPermissionState, viewModel.reviewContentState.collectAsState(),
                viewModel.reviewTotal.collectAsState(), viewModel.selectedReviewFilters.collectAsState(),
                viewModel.reviewSortOrder.collectAsState(), reviewSummary, rememberUpdatedState(true), reviewSummary,
                viewModel.reviewTopics.collectAsState(), viewModel.reportReviewState.collectAsState(),
                viewModel.reviewsLikeInfo.collectAsState(),
                rememberUpdatedState(viewModel.selectedReviewFilters.collectAsState().value.size),
                viewModel.reviewLikeAction.collectAsState(), viewModel.reviewId.collectAsState(), reviewAbTestKey,
                yadoNewsListState, bonusSheetState, viewModel.hometownTaxModal.collectAsState(),
                viewModel.hometownTaxLinks.collectAsState(),
            )()
        }
    }
}
