package app.provider

import android.content.Context
import jp.co.valvilio.travel.andro.location.data.Location
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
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
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import app.preview.AccessInfoSectionItem
import app.preview.SectionDividerItem
import roomdetail.ShowLoadingView
import app.preview.ReviewAndDescription
import app.gallery.ui.MediaPager
import provider.data.toMedia
import app.preview.CheckInAndOutInfoItem
import app.preview.FacilityInfoItem
import app.preview.FaqInfoSection
import app.preview.OtherInfoItem
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import navargs.DefaultWebViewData
import locationsettings.LocationSettingsChecker
import location.PERMISSIONS
import provider.data.YadoNewsFilterResponse
import reservation.coupon.Campaign
import review.responses.ReviewListResponse
import reviewui.ReviewUiState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.provider.destinations.PlanDetailScreenDestination
import app.provider.destinations.RoomDetailScreenDestination
import app.gallery.GalleryStateHolder
import app.gallery.ProviderGalleryScreen
import app.rpc.args.ProviderDetailResultArgs
import app.rpc.args.SearchNavigation
import app.search.navigation.GuestSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Favorite
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.provider.data.Theme
import app.preview.YadoNewsScreen
import app.preview.BranoNexSection
import app.preview.HometownTaxBannerItem
import provider.data.HometownTaxBanner
import app.profile.models.BranoNex
import app.promotion.ui.BonusLevelRow
import app.promotion.ui.BranoNexDetailBottomSheet
import app.preview.YadoNewsSectionItem
import app.preview.YadoNewsSinglePage
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import yadonews.YadoNewsState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import app.preview.ProviderOverviewTraceStarter
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import app.provider.destinations.YadoNewsFilterScreenDestination
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.ImmutableList
import navargs.GuestSelectionData
import provider.data.BasicInfo
import provider.data.Plan
import provider.data.ProviderDetailTab
import provider.data.ProviderMedia
import review.responses.ProviderReviewSummary
import java.time.LocalDate
import java.time.Duration
import java.time.temporal.ChronoUnit
import app.preview.ProviderBasicInfo
import jp.co.valvilio.travel.andro.provider.data.ThemeData

/**
 * The provider detail screen below its state holders (written from ProviderDetailScreen, which
 * hands it the collected view-model states and the screen's list states): the top bar with its tab
 * row, then the selected tab — overview (basic information or the theme page), rooms and plans,
 * gallery, map and access, reviews.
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
    showShare: State<Boolean>,
    sticky: State<Boolean>,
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
    val basicInfo = (providerInfo.value as? BasicInfoState.Loaded)?.basicInfo
    val overviewSubTabs = viewModel.overviewSubTabs.collectAsState()
    val theme = viewModel.theme.collectAsState()
    // The bonus program (the member's) and its sheet, opened from the map's and the gallery's bonus level rows.
    val branoNex = viewModel.branoNex.collectAsState()
    val showBonusSheet = remember { mutableStateOf(false) }
    val bonusSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // ProviderDetailScreen's hometown-tax landing sheet, opened from the overview's banner.
    val showHometownTaxSheet = remember { mutableStateOf(false) }
    val hometownTaxSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val hometownTaxModal = viewModel.hometownTaxModal.collectAsState()
    val hometownTaxLinks = viewModel.hometownTaxLinks.collectAsState()
    val hometownTaxBanner = viewModel.hometownTaxBanner.collectAsState()
    Scaffold(
        topBar = {
            ProviderDetailTopBar(
                providerName = basicInfo?.providerName.orEmpty(),
                providerDetailOverViewSubTabList = overviewSubTabs.value,
                sticky = sticky.value,
                selectedTab = selectedTab.value,
                selectTab = viewModel::selectTab,
                selectedOverViewSubTab = selectedOverViewSubTab.value,
                onSelectedOverViewSubTab = viewModel::selectSubTab,
                navigateUp = { resultNavigator.navigateBack(result = viewModel.createBackResult(hasSearchCondition)) },
                shareClick = YadoNewsActionLambda(hotelId, coroutineScope, viewModel, context, snackbarHostState),
                showShare = showShare.value,
                bookmarkClick = viewModel::onBookmarkClick,
                bookmarked = bookmarked.value,
                overviewSubTabBarScrollState = overviewSubTabBarScrollState,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            when (selectedTab.value) {
                ProviderDetailTab.OVERVIEWS -> {
                    if (basicInfo != null) {
                        // The code's overview (ProviderBasicInfo): the sub-tab's body, basic information, news or theme.
                        val copiedMessage = stringResource(R.string.address_information_snack_bar_description)
                        // The pager reads its page count from the screen's pageCount.
                        pageCount.intValue = headerImages.value.size
                        val yadoNewsState = viewModel.yadoNewsState.collectAsState()
                        val yadoNewsTags = viewModel.yadoNewsTags.collectAsState()
                        val yadoNewsSortOrder = viewModel.yadoNewsSortOrder.collectAsState()
                        val pointInfo = viewModel.pointInfo.collectAsState()
                        val userInfo = viewModel.userInfo.collectAsState()
                        val showYadoNewsSort = remember { mutableStateOf(false) }
                        val subTab = selectedOverViewSubTab.value
                        // A news item (from the overview's news block or a related item) opens on the news sub-tab, none the list.
                        val showNews = { item: YadoNewsListItem? -> viewModel.selectSubTab(ProviderDetailOverViewSubTabBar.News(item, theme.value != null)) }
                        val (checkIn, checkOut) = dateCondition.value
                        ProviderBasicInfo(
                            hotelId = hotelId,
                            providerName = basicInfo.providerName,
                            providerDescription = basicInfo.description,
                            basicInfo = basicInfo,
                            basicInfoScrollState = listState,
                            dates = dateCondition.value,
                            guests = guestCondition.value,
                            duration = if (checkIn != null && checkOut != null) Duration.ofDays(ChronoUnit.DAYS.between(checkIn, checkOut)) else Duration.ZERO,
                            currentRoomPlanTab = roomPlanTab.value,
                            // The states of the list's top rooms and plans, coupons, review section and travel-guide
                            // articles: those sections are out of the build (README), and nothing reads these.
                            roomListState = object : DetailMarker {},
                            planListState = object : SearchResultMarker {},
                            pointBreakdownState = pointInfo.value,
                            yadoCouponState = object : ScreenEvents {},
                            branoNex = branoNex.value,
                            hometownTaxBanner = hometownTaxBanner.value,
                            isLoggedIn = userInfo.value != null,
                            onBookmarkClicked = { _, _, _ -> },
                            navigateTo = navigator::navigate,
                            navigator = externalNavigator,
                            onTabClicked = viewModel::selectRoomPlanTab,
                            // No client call serves the accommodation's announcements.
                            announcementState = AnnouncementEmpty,
                            onAcquireClick = {},
                            onLoginClick = {},
                            getDateLabel = { it.toLocalDate().toString() },
                            guestReviews = object : ScreenListener {},
                            onSeeAllReviewsButtonClicked = { viewModel.selectTab(ProviderDetailTab.REVIEW) },
                            onSeeReviewDetailButtonClicked = {},
                            onBonusClick = { showBonusSheet.value = true },
                            onHometownTaxBannerClick = { showHometownTaxSheet.value = true },
                            yadoNews = yadoNewsState.value,
                            yadoNewsCount = (yadoNewsState.value as? yadonews.Loaded)?.data?.size ?: 0,
                            overViewSection = subTab,
                            selectedThemeTab = theme.value?.let { LoadedThemeState(ThemeData(hotelId, it)) } ?: TopPlanToShowObject,
                            // The view model offers no accommodation-experience sub-tab.
                            selectedAccommodationExpTab = NotAvailableState,
                            onYadoNewsClicked = { showNews(it) },
                            onSeeMoreYadoNewsClicked = { showNews(null) },
                            // The code's news loader (DetailCallback: its other kinds load more news).
                            onLoadMoreYadoNews = DetailCallback(viewModel, 4) as () -> Unit,
                            selectedTag = yadoNewsTags.value.toImmutableList(),
                            selectedSortOrder = yadoNewsSortOrder.value,
                            onFilterChipClick = viewModel::removeYadoNewsTag,
                            onActionChipClick = viewModel::selectYadoNewsTag,
                            // The news filter screen, whose Done writes the shared tags the list follows.
                            onFiltersClick = { navigator.navigate(YadoNewsFilterScreenDestination.buildRoute(isVacancyFilter, hotelId)) },
                            onOrderingClick = { showYadoNewsSort.value = true },
                            onTopRoomDisplayed = {},
                            onTopPlanDisplayed = {},
                            onPointInfoClick = { viewModel.pointBreakdownState.value = it },
                            onCopyText = ClipboardCopyAction(LocalClipboardManager.current, coroutineScope, snackbarHostState, copiedMessage, 0),
                            onSeeAllButtonClick = { viewModel.selectTab(ProviderDetailTab.ROOMS_AND_PLANS) },
                            pagerState = pagerState,
                            basicInfoReviewScrollState = reviewListState,
                            travelGuideArticleState = object : UiMarker {},
                            onTravelArticleClick = { _, _ -> },
                            modifier = if (subTab is ProviderDetailOverViewSubTabBar.BasicInformation) Modifier.testTag("providerDetailProviderBasicInfo") else Modifier,
                        )
                        // The news order: the sort sheet lists the news orders (as its news preview shows); a chosen one loads the list again.
                        if (showYadoNewsSort.value) {
                            SortBottomSheet(yadoNewsSortOrder.value, rememberModalBottomSheetState(skipPartiallyExpanded = true),
                                Modifier.testTag("providerDetailSortBottomSheet")) { order ->
                                showYadoNewsSort.value = false
                                (order as? YadoNewsSortOrder)?.let(viewModel::onYadoNewsSortOrderChange)
                            }
                        }
                    } else {
                        // ProviderDetailScreen's overview: a failed load shows the error snackbar, loading the loading view.
                        val info = providerInfo.value
                        if (info is BasicInfoState.Error) ShowErrorSnackBar(info.error, snackbarHostState)
                        else if (info == BasicInfoState.Loading) ShowLoadingView(Modifier.fillMaxSize())
                    }
                }
                ProviderDetailTab.ROOMS_AND_PLANS -> ProviderRoomPlanTab(
                    viewModel, navigator, externalNavigator, basicInfo?.providerName.orEmpty(), roomListState,
                    dateCondition.value, guestCondition.value, roomPlanTab.value,
                )
                ProviderDetailTab.GALLERY -> ProviderGalleryScreen(DetailCallback(viewModel, 2) as () -> GalleryStateHolder, snackbarHostState,
                    onBonusClick = { showBonusSheet.value = true })
                ProviderDetailTab.MAP -> Column(modifier = Modifier.fillMaxSize()) {
                    // The tree's map tab (ProviderDetailScreen): the member's bonus level row and its divider above the
                    // map while a bonus program is loaded; tapping the row opens the bonus sheet.
                    branoNex.value?.let {
                        BonusLevelRow(it, Modifier.clickable { showBonusSheet.value = true }.testTag("providerDetailMapBonusLevelRow"))
                        TravelDivider()
                    }
                    // The map at the accommodation with its access card (ProviderMapView), by the location permission:
                    // denied still shows it (without the member's location); granted asks for the location (the
                    // screen's settings check) and shows it; at first, a held permission does the same, else the
                    // permission is requested and the map waits for the answer.
                    if (basicInfo != null) Box(modifier = Modifier.fillMaxSize().testTag("providerDetailMap")) {
                        val mapView: @Composable (String) -> Unit = { tag ->
                            ProviderMapView(
                                basicInfo.access, Location(basicInfo.latitude, basicInfo.longitude),
                                basicInfo.address?.takeIf { it.isNotEmpty() } ?: basicInfo.providerName,
                                Modifier.testTag(tag), DetailCallback(viewModel, 3) as () -> Boolean,
                            )
                        }
                        when (locationPermissionState.value) {
                            LocationPermissionState.Denied -> mapView("providerDetailMapProviderMapViewDenied")
                            is LocationPermissionState.Granted -> {
                                locationSettingsChecker()
                                mapView("providerDetailMapProviderMapViewFine")
                            }
                            LocationPermissionState.Initial -> if (viewModel.googlePlayUtil.hasLocationPermission()) {
                                locationSettingsChecker()
                                mapView("providerDetailMapProviderMapViewInitial")
                            } else {
                                permissionLauncher.launch(PERMISSIONS)
                            }
                        }
                    }
                    // A failed load shows the error snackbar there too; loading shows nothing.
                    else (providerInfo.value as? BasicInfoState.Error)?.let { ShowErrorSnackBar(it.error, snackbarHostState) }
                }
                ProviderDetailTab.REVIEW -> ProviderReviewTab(viewModel, basicInfo, reviewSummary.value, snackbarHostState, navigator)
            }
            // ProviderDetailScreen's bonus sheet: drawn while its flag is set and a bonus program is loaded.
            val bonus = branoNex.value
            if (showBonusSheet.value && bonus != null) {
                BranoNexDetailBottomSheet(
                    bonusSheetState, bonus.bonusLevel, bonus.boostedLevel, bonus.bookingCount, bonus.bonusPointRate,
                    bonus.boostedPointRate, bonus.boostedReason, bonus.boostedEndDate, bonus.link, bonus.isBoosted,
                    bonus.bonusImage?.branoNexImage, bonus.bonusMinPointRate, bonus.bonusMaxPointRate,
                    bonus.boostedMinPointRate, bonus.boostedMaxPointRate,
                    toDefaultWebView = externalNavigator::navigateToHotelDetail,
                    onDismiss = BottomSheetLaunchAction(coroutineScope, bonusSheetState, showBonusSheet),
                    modifier = Modifier.testTag("providerDetailBranoNexDetailBottomSheet"),
                )
            }
            // The hometown-tax sheet needs the landing content and the links; without either the flag shows the error snackbar.
            val modal = hometownTaxModal.value
            val links = hometownTaxLinks.value
            if (showHometownTaxSheet.value && modal != null && links != null) {
                HometownTaxLandingBottomSheet(hometownTaxSheetState, modal, links.toImmutableList(),
                    BottomSheetLaunchAction(coroutineScope, hometownTaxSheetState, showHometownTaxSheet),
                    Modifier.testTag("providerDetailHometownTaxLandingBottomSheet"))
            } else if (showHometownTaxSheet.value) {
                ShowErrorSnackBar(TravelError.Other(Throwable()), snackbarHostState)
            }
        }
    }
}
