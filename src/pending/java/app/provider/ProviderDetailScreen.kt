package app.provider

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.profile.models.BranoNex
import app.profile.models.UserInfo
import backactions.ScopedBackAction
import basicinfoactions.BasicInfoAction
import app.promotion.ui.BonusLevelRow
import branonex.BranoNexDetailBottomSheet
import branonex.PointInfo
import com.google.android.gms.internal.measurement.g2_2
import com.ramcosta.composedestinations.spec.Direction
import java.time.Duration
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.search.data.Guests
import loadresult.LoadFailure
import loadresult.LoadSuccess
import location.LocationRequester
import locationpermissions.LocationPermissions
import loginactions.LoginAction
import navigation.ScreenNavigator
import profileutils.hasMemberRank
import profileutils.isLoggedIn
import provider.data.HometownTaxBanner
import provider.data.OverviewNotice
import provider.data.ProviderDetailTab
import app.preview.ProviderBasicInfo
import app.gallery.ProviderGalleryScreen
import app.review.ui2.ProviderDetailReviewTab
import providerreview.ProviderReviewScreen
import reviewactions.ReviewFilterAction
import reviewfilters.ReviewCategory
import reviewfilters.ReviewFilterSelection
import reviewfilters.ReviewToggle
import reviewlist.ReviewListSettings
import reviewsummary.ReviewSummary
import reviewui.PairAction
import reviewui.ReviewPromotion
import searchparams.SearchParams
import sheetactions.HideSheetAction
import sheetactions.TrackingCallback
import stateactions.StateToggle
import trackingactions.FlagAction
import trackingactions.TrackingAction

/**
 * Composable screen for one provider. It receives every state and action holder it reads from its
 * caller and does not own them. invoke draws the selected tab and then any open sort, bonus or
 * hometown tax sheet below it in the same column.
 */
class ProviderDetailScreen(val navigator: ScreenNavigator,
    val searchParams: SearchParams,
    val providerId: Long,
    val stayDates: F.S_2,
    val isFromHotel: Boolean,
    val sheetVisible: MutableState<Boolean>,
    val snackbarHostState: X.L6_2,
    val viewModel: ProviderDetailViewModel,
    val nameQuery: String,
    val filterState: F.S_2,
    val onBackClick: (Any) -> Unit,
    val galleryIndex: State<String>,
    val sortSheetState: X.s5_2,
    val hometownTaxSheetState: X.s5_2,
    val selectedTab: State<ProviderDetailTab>,
    val guestState: F.S_2,
    val roomPlanState: H.W_2,
    val onBonusClick: F.S_2,
    val basicInfoState: State<BasicInfoState>,
    val roomCountState: MutableIntState,
    val reviewFilterState: State<UserInfo?>,
    val durationState: State<Pair<*, *>>,
    val guestsState: State<Guests>,
    val stayDurationState: State<Duration>,
    val roomPlanTabState: State<RoomPlanTab>,
    val overviewScrollIndexState: State<Int>,
    val branoNexState: State<BranoNex?>,
    val highlightsState: State<ProviderHighlights>,
    val amenitiesState: State<ProviderAmenities>,
    val pointInfoState: State<PointInfo>,
    val noticeState: State<OverviewNotice>,
    val couponsState: State<ProviderCoupons>,
    val reviewOverviewState: State<ProviderReviewOverview>,
    val bannerState: State<ProviderBanner>,
    val plansState: State<ProviderPlans>,
    val subTabBarState: State<ProviderDetailOverViewSubTabBar>,
    val nearbyState: State<ProviderNearby>,
    val faqState: State<ProviderFaq>,
    val selectedItemsState: State<Set<*>?>,
    val overviewSortOrderState: State<SortOrderBasis>,
    val policiesState: State<ProviderPolicies>,
    val appCompatActivity: androidx.appcompat.app.i_2,
    val context: Context,
    val coroutineScope: we.E_2,
    val showHometownTaxSheet: MutableState<Boolean>,
    val overviewToggleState: State<*>,
    val showSortSheet: MutableState<Boolean>,
    val clipboard: M0.B0_2,
    val roomListState: State<List<*>>,
    val roomPlanFilterState: State<RoomPlanFilter>,
    val roomSelectionState: State<RoomSelection>,
    val roomSortOrderState: State<SortOrderBasis>,
    val planSortOrderState: State<SortOrderBasis>,
    val locationRequester: LocationRequester,
    val permissionLauncher: e.l_2,
    val locationPermissionState: MutableState<LocationPermissionState>,
    val reviewTabState: State<ReviewTabState>,
    val reviewSummaryState: State<ReviewSummary>,
    val reviewPageIndexState: State<Int>,
    val selectedReviewItemsState: State<Set<*>>,
    val chipFiltersState: State<ChipFilters?>,
    val reviewSortOrderState: State<SortOrderBasis>,
    val reviewFilterSelectionState: State<ReviewFilterSelection>,
    val reviewToggleState: State<ReviewToggle>,
    val reviewCategoryState: State<ReviewCategory>,
    val reviewImagesState: State<*>,
    val reviewListSettingsState: State<ReviewListSettings>,
    val reviewCountsState: State<Map<*, *>>,
    val reviewTotalState: State<Int>,
    val reviewPromotionState: State<ReviewPromotion>,
    val reviewMessageState: State<String?>,
    val pageTitle: String,
    val overviewListState: F.S_2,
    val bonusSheetState: X.s5_2,
    val hometownTaxState: State<HometownTaxBanner?>,
    val hometownTaxListState: State<List<*>?>) {

    // Reads each State inside the branch that uses it, so recomposition is triggered only by
    // states that the selected tab or an open sheet depends on.
    @Composable
    operator fun invoke() {
        // Remembered once, so the same callback instance is handed to the column's layout modifier
        // on every recomposition.
        val layoutCallback = remember { LayoutCallback(17) }
        Column(modifier = androidx.compose.ui.layout.a_2.d(Modifier.fillMaxSize(), layoutCallback)) {
            // Branches on the ordinal, so they depend on the declaration order of
            // ProviderDetailTab's constants. Reordering those constants would route a tab to the
            // wrong content, and any ordinal above 4 throws.
            when (this@ProviderDetailScreen.selectedTab.value.ordinal) {
                0 -> {
                    Box(modifier = androidx.compose.foundation.layout.d_2.d(Modifier)) {
                        // Resolved in composition so ClipboardCopyAction gets a ready string
                        // together with the clipboard and snackbar host.
                        val copyMessage = stringResource(2131886729)
                        val state = basicInfoState.value
                        if (state is BasicInfoState.Error) {
                            val errorState = basicInfoState.value as BasicInfoState.Error
                            // Errors are reported through the snackbar, and no overview content is
                            // drawn.
                            ShowErrorSnackBar(errorState.error, snackbarHostState)
                        } else if (state == BasicInfoState.Loading) {
                            ShowLoadingView(androidx.compose.foundation.layout.d_2.d(Modifier))
                        } else if (state is BasicInfoState.Loaded) {
                            val basicInfo = (basicInfoState.value as BasicInfoState.Loaded).basicInfo
                            val imageCount = g2_2.c0(basicInfo.images).size
                            // Written during composition. Each time this branch composes with
                            // loaded info, roomCountState is set to the number of images in
                            // basicInfo.images, e.g. 12 images gives 12.
                            roomCountState.intValue = imageCount
                            val name = galleryIndex.value
                            val userInfo = reviewFilterState.value
                            val nickname = userInfo?.nickname
                            val dates = durationState.value
                            val guests = guestsState.value
                            val stayDuration = stayDurationState.value
                            val roomPlanTab = roomPlanTabState.value
                            val scrollIndex = overviewScrollIndexState.value
                            val branoNex = branoNexState.value
                            val highlights = highlightsState.value
                            val amenities = amenitiesState.value
                            val pointInfo = pointInfoState.value
                            val notice = noticeState.value
                            val memberRank = hasMemberRank(reviewFilterState.value)
                            val coupons = couponsState.value
                            // Keyed on the navigator so the same function reference is passed
                            // across recompositions until the navigator changes.
                            val navigate: (Direction) -> Unit = remember(navigator) { navigator::navigate }
                            val reviewOverview = reviewOverviewState.value
                            val banner = bannerState.value
                            val plans = plansState.value
                            val subTabBar = subTabBarState.value
                            val nearby = nearbyState.value
                            val faq = faqState.value
                            val selectedItems = selectedItemsState.value
                            // A null selection is treated as an empty list, so ProviderBasicInfo
                            // always gets a list.
                            val selectedItemList = g2_2.c0(selectedItems ?: emptyList<Any>())
                            val sortOrder = overviewSortOrderState.value
                            val modifier = Modifier.testTag("providerDetailProviderBasicInfo")
                            val policies = policiesState.value
                            val basicInfoAction = BasicInfoAction(viewModel, 2)
                            // Keyed on sheetVisible, so a new toggle is made only when a different
                            // MutableState is passed in.
                            val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 27) }
                            // Remembered without keys, so this toggle keeps the
                            // showHometownTaxSheet instance seen at first composition.
                            val showHometownTax = remember { StateToggle(showHometownTaxSheet, 28) }
                            // Rebuilt when the navigator, provider id or isFromHotel changes, so
                            // it never opens a stale provider.
                            val openProvider = remember(navigator, providerId, isFromHotel) {
                                OpenProviderDetailAction(navigator, providerId, isFromHotel)
                            }
                            // Remembered without keys, so the toggle keeps the showSortSheet
                            // instance seen at first composition.
                            val openSortSheet = remember { StateToggle(showSortSheet, 29) }
                            ProviderBasicInfo(providerId, name, nickname, basicInfo, guestState, dates, guests,
                                stayDuration, roomPlanTab, highlights, amenities, pointInfo, coupons, branoNex,
                                notice, memberRank, basicInfoAction, navigate, searchParams,
                                ProviderEventHandler2(viewModel, 5), reviewOverview, ProviderEventHandler2(viewModel, 10),
                                PairAction(24, viewModel, appCompatActivity), PairAction(25, viewModel, context),
                                banner, ScopedBackAction(11, onBackClick, viewModel, coroutineScope, filterState),
                                PairAction(26, onBackClick, viewModel), showBonusSheet, showHometownTax, plans,
                                scrollIndex, subTabBar, nearby, faq, PairAction(22, viewModel, overviewToggleState),
                                ViewModelStateAction(0, viewModel, overviewToggleState), DetailCallback(viewModel, 4),
                                selectedItemList, sortOrder, ProviderEventHandler2(viewModel, 16),
                                ProviderEventHandler2(viewModel, 17), openProvider, openSortSheet,
                                ProviderEventHandler2(viewModel, 18), ProviderEventHandler2(viewModel, 2),
                                ProviderEventHandler2(viewModel, 3),
                                ClipboardCopyAction(clipboard, coroutineScope, snackbarHostState, copyMessage, 0),
                                DetailCallback(viewModel, 1), roomPlanState, onBonusClick, policies,
                                ProviderTrackingAction(providerId, searchParams), modifier)
                        } else {
                            // BasicInfoState is handled as Error, Loading or Loaded. Any other
                            // value throws.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                1 -> {
                    val name = galleryIndex.value
                    val pointInfo = pointInfoState.value
                    val dates = durationState.value
                    val stayDuration = stayDurationState.value
                    val guests = guestsState.value
                    val roomPlanTab = roomPlanTabState.value
                    val branoNex = branoNexState.value
                    // The room list is handed over as a separate list built from roomListState's
                    // current value.
                    val roomList = g2_2.c0(roomListState.value)
                    val roomPlanFilter = roomPlanFilterState.value
                    val roomSelection = roomSelectionState.value
                    val roomSortOrder = roomSortOrderState.value
                    val planSortOrder = planSortOrderState.value
                    val memberRank = hasMemberRank(reviewFilterState.value)
                    val navigate: (Direction) -> Unit = remember(navigator) { navigator::navigate }
                    val modifier = Modifier.testTag("providerDetailRoomPlanTabSection")
                    val openSortSheet = remember { StateToggle(showSortSheet, 19) }
                    val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 20) }
                    RoomPlanTabSection(providerId, name, pointInfo, stayDates, dates, stayDuration, guests,
                        roomPlanTab, branoNex, roomList, roomPlanFilter, roomSelection, roomSortOrder,
                        planSortOrder, isFromHotel, memberRank, RoomPlanAction(viewModel, 0),
                        RoomPlanAction(viewModel, 1), FlagAction(viewModel, isFromHotel, 3),
                        FlagAction(isFromHotel, searchParams, 4), openSortSheet, showBonusSheet,
                        ProviderEventHandler2(viewModel, 4), navigate, TrackingAction(searchParams, 16),
                        TrackingAction(searchParams, 14), TrackingAction(searchParams, 17),
                        TrackingAction(searchParams, 19), TrackingAction(searchParams, 18),
                        ProviderEventHandler2(viewModel, 6), ProviderEventHandler2(viewModel, 7), ProviderEventHandler2(viewModel, 8),
                        TrackingAction(searchParams, 20), modifier)
                }
                2 -> {
                    val galleryAction = DetailCallback(viewModel, 2)
                    val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 21) }
                    ProviderGalleryScreen(galleryAction, snackbarHostState, onBranoNexClick = showBonusSheet)
                }
                3 -> {
                    val mapAction = DetailCallback(viewModel, 3)
                    // The bonus level row and its divider appear above the map only while a bonus
                    // program is loaded. Tapping the row opens the bonus sheet.
                    if (branoNexState.value != null) {
                        val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 22) }
                        val rowModifier = Modifier.clickable(onClick = showBonusSheet)
                            .testTag("providerDetailMapBonusLevelRow")
                        // Re-reads the state for a non-null value; the enclosing check keeps it
                        // from being null here.
                        val branoNex = requireNotNull(branoNexState.value)
                        BonusLevelRow(branoNex, rowModifier)
                        TravelDivider()
                    }
                    Box(modifier = Modifier.fillMaxSize()) {
                        val state = basicInfoState.value
                        if (state is BasicInfoState.Loading) {
                            // Nothing is shown while the basic info is loading.
                        } else if (state is BasicInfoState.Error) {
                            val errorState = basicInfoState.value as BasicInfoState.Error
                            ShowErrorSnackBar(errorState.error, snackbarHostState)
                        } else if (state is BasicInfoState.Loaded) {
                            val basicInfo = (basicInfoState.value as BasicInfoState.Loaded).basicInfo
                            Column(modifier = Modifier.fillMaxSize()) {
                                Box(modifier = Modifier.fillMaxSize()) {
                                    val displayName = basicInfo.displayName
                                    // An empty display name falls back to the plain name, e.g.
                                    // displayName "" uses basicInfo.name as the map title.
                                    val mapTitle = if (displayName.length == 0) basicInfo.name else displayName
                                    val permissionState = locationPermissionState.value
                                    val longitude = basicInfo.longitude
                                    val latitude = basicInfo.latitude
                                    // Denied still shows the map at the provider's coordinates,
                                    // but no current location is requested.
                                    if (permissionState == LocationPermissionState.Denied) {
                                        ProviderMapView(basicInfo.address, Location(latitude, longitude), mapTitle,
                                            Modifier.testTag("providerDetailMapProviderMapViewDenied"), mapAction)
                                    } else if (permissionState == LocationPermissionState.Granted.Coarse
                                        || permissionState == LocationPermissionState.Granted.Fine) {
                                        // Called during composition, so the location request is
                                        // made again on every recomposition of this branch while
                                        // permission is granted.
                                        locationRequester.invoke()
                                        ProviderMapView(basicInfo.address, Location(latitude, longitude), mapTitle,
                                            Modifier.testTag("providerDetailMapProviderMapViewFine"), mapAction)
                                    } else if (permissionState == LocationPermissionState.Initial) {
                                        // In the Initial state the checker decides. If permission
                                        // is already held, the map is shown as in the granted
                                        // case; otherwise the permission request is launched
                                        // instead.
                                        if (viewModel.locationChecker.hasPermission()) {
                                            locationRequester.invoke()
                                            ProviderMapView(basicInfo.address, Location(latitude, longitude),
                                                mapTitle, Modifier.testTag("providerDetailMapProviderMapViewInitial"),
                                                mapAction)
                                        } else {
                                            // No map is drawn on this pass. It appears only once
                                            // locationPermissionState holds a value other than
                                            // Initial or the checker reports permission.
                                            permissionLauncher.a(LocationPermissions.REQUIRED)
                                        }
                                    } else {
                                        throw NoWhenBranchMatchedException()
                                    }
                                }
                            }
                        } else {
                            // Same exhaustiveness rule for BasicInfoState as on the overview tab.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                4 -> {
                    // Login status comes from the current UserInfo. The new review layout receives
                    // it negated, as notLoggedIn.
                    val loggedIn = isLoggedIn(reviewFilterState.value)
                    val reviewPage = reviewTabState.value
                    // The runtime type of reviewTabState picks between two review layouts. Each
                    // layout casts chipFiltersState to its matching ChipFilters subtype. A
                    // mismatched or null chip state throws instead of rendering.
                    if (reviewPage is OldReviewTabState) {
                        val filterAction = ReviewFilterAction(viewModel, 11)
                        val name = galleryIndex.value
                        val summary = reviewSummaryState.value
                        val pageIndex = reviewPageIndexState.value
                        val branoNex = branoNexState.value
                        val selectedItems = g2_2.e0(selectedReviewItemsState.value)
                        // Throws if chipFiltersState is null or holds ChipFilters.New while the
                        // old layout is shown.
                        val chips = g2_2.c0((chipFiltersState.value as ChipFilters.Old).chips)
                        val sortOrder = reviewSortOrderState.value
                        val clearFilters: () -> Unit = viewModel::clearSelectedReviewFilters
                        val navigate: (Direction) -> Unit = remember(navigator) { navigator::navigate }
                        val modifier = Modifier.testTag("providerDetailReview")
                        val openSortSheet = remember { StateToggle(showSortSheet, 23) }
                        val reviewAction = ProviderEventHandler2(viewModel, 9)
                        val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 24) }
                        ProviderDetailReviewTab(name, providerId, summary, reviewPage, pageIndex, chips, sortOrder,
                            openSortSheet, reviewAction, clearFilters, filterAction, navigate, branoNex,
                            showBonusSheet, nameQuery, selectedItems, snackbarHostState, modifier, filterState)
                    } else if (reviewPage is NewReviewTabState) {
                        val branoNex = branoNexState.value
                        val reviewList = reviewPage.reviewList
                        val filterSelection = reviewFilterSelectionState.value
                        val toggleEnabled = reviewToggleState.value.isEnabled
                        val filterAction = ReviewFilterAction(viewModel, 12)
                        val category = reviewCategoryState.value
                        val name = galleryIndex.value
                        val pageIndex = reviewPageIndexState.value
                        val imagesResult = reviewImagesState.value
                        // The new review layout accepts only LoadSuccess or LoadFailure for
                        // reviewImagesState. A failure is shown as no images, and any other value
                        // throws.
                        val images = if (imagesResult is LoadSuccess<*>) {
                            g2_2.c0(imagesResult.data as List<*>)
                        } else if (imagesResult is LoadFailure<*>) {
                            g2_2.c0(emptyList<Any>())
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                        // Throws if chipFiltersState is null or holds ChipFilters.Old while the
                        // new layout is shown.
                        val chips = g2_2.c0((chipFiltersState.value as ChipFilters.New).chips)
                        val sortOrder = reviewSortOrderState.value
                        val listSettings = reviewListSettingsState.value
                        // Review counts are handed over as a map built from reviewCountsState's
                        // current value.
                        val counts = g2_2.d0(reviewCountsState.value)
                        val reviewTotal = reviewTotalState.value
                        val clearFilters: () -> Unit = viewModel::clearSelectedReviewFilters
                        val notLoggedIn = !loggedIn
                        val promotion = reviewPromotionState.value
                        val reviewMessage = reviewMessageState.value
                        val modifier = Modifier.testTag("providerDetailReview")
                        val reviewAction = ProviderEventHandler2(viewModel, 11)
                        val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 25) }
                        val openSortSheet = remember { StateToggle(showSortSheet, 26) }
                        val openProvider = remember(navigator, providerId) { OpenProviderAction(navigator, providerId) }
                        // This action and the next differ only in their last argument. Both are
                        // rebuilt when the navigator, provider id or galleryIndex state changes.
                        val openProviderWithName = remember(navigator, galleryIndex, providerId) {
                            OpenProviderWithNameAction(navigator, providerId, galleryIndex, 0)
                        }
                        val openProviderWithNameAlt = remember(navigator, providerId, galleryIndex) {
                            OpenProviderWithNameAction(navigator, providerId, galleryIndex, 1)
                        }
                        ProviderReviewScreen(branoNex, name, providerId, nameQuery, onBackClick, reviewMessage,
                            reviewAction, pageIndex, category, reviewList, images, chips, filterSelection, sortOrder,
                            listSettings, counts, viewModel.reviewItems, notLoggedIn, promotion, reviewTotal,
                            showBonusSheet, openSortSheet, ProviderEventHandler2(viewModel, 12),
                            ProviderEventHandler2(viewModel, 13), clearFilters, filterAction, openProvider,
                            PairAction(23, searchParams, viewModel), openProviderWithName, openProviderWithNameAlt,
                            ReviewActivityAction(viewModel, loggedIn, appCompatActivity, pageTitle),
                            ProviderEventHandler2(viewModel, 14), LoginAction(viewModel, loggedIn, appCompatActivity, 2),
                            ProviderEventHandler2(viewModel, 15), TrackingCallback(searchParams, 7), snackbarHostState,
                            toggleEnabled, modifier, filterState)
                    } else {
                        // reviewTabState must hold OldReviewTabState or NewReviewTabState. Any
                        // other value throws.
                        throw NoWhenBranchMatchedException()
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The sort sheet reads the sort order of whichever tab is selected. The tabs at
            // ordinals 2 and 3 have no sort order, so showSortSheet must never be true while one
            // of them is selected, or composition throws IllegalStateException.
            if (showSortSheet.value) {
                val sortOrder = when (this@ProviderDetailScreen.selectedTab.value.ordinal) {
                    0 -> overviewSortOrderState.value
                    // On the room/plan tab, the active sub-tab decides which sort order the sheet
                    // starts from. ROOM uses roomSortOrderState and PLAN uses planSortOrderState.
                    1 -> when (roomPlanTabState.value) {
                        RoomPlanTab.ROOM -> roomSortOrderState.value
                        RoomPlanTab.PLAN -> planSortOrderState.value
                    }
                    // Reached only if the sort sheet flag is set on a tab without sorting; see the
                    // rule above.
                    2, 3 -> throw IllegalStateException("Not applicable")
                    4 -> reviewSortOrderState.value
                    else -> throw NoWhenBranchMatchedException()
                }
                SortBottomSheet(sortOrder, sortSheetState, Modifier.testTag("providerDetailSortBottomSheet"),
                    SortSelectedAction(coroutineScope, sortSheetState, viewModel, showSortSheet, selectedTab,
                        overviewSortOrderState, overviewListState, roomPlanTabState, roomSortOrderState, stayDates,
                        planSortOrderState, reviewSortOrderState, filterState))
            }
            // The bonus sheet is drawn only while its flag is set and a bonus program is loaded.
            // requireNotNull turns the re-read value into a non-null BranoNex.
            if (sheetVisible.value && branoNexState.value != null) {
                val branoNex = requireNotNull(branoNexState.value)
                BranoNexDetailBottomSheet(bonusSheetState, branoNex.level, branoNex.nextLevel,
                    branoNex.points, branoNex.rate, branoNex.boostedRate, branoNex.boostedReason,
                    branoNex.expiryDate, branoNex.title, branoNex.isBoosted, branoNex.rankInfo?.rank,
                    branoNex.currentRate, branoNex.nextRate, branoNex.maxRate, branoNex.targetRate,
                    TrackingAction(searchParams, 15),
                    HideSheetAction(coroutineScope, bonusSheetState, sheetVisible, 16),
                    Modifier.testTag("providerDetailBranoNexDetailBottomSheet"))
            }
            // The hometown tax sheet needs both the banner and its list. If the flag is set while
            // either is null, an error snackbar is shown in place of the sheet.
            if (showHometownTaxSheet.value && hometownTaxState.value != null && hometownTaxListState.value != null) {
                val banner = requireNotNull(hometownTaxState.value)
                val bannerList = requireNotNull(hometownTaxListState.value?.let { g2_2.c0(it) })
                HometownTaxLandingBottomSheet(hometownTaxSheetState, banner, bannerList,
                    HideSheetAction(coroutineScope, hometownTaxSheetState, showHometownTaxSheet, 17),
                    Modifier.testTag("providerDetailHometownTaxLandingBottomSheet"))
            } else if (showHometownTaxSheet.value
                && (hometownTaxState.value == null || hometownTaxListState.value == null)) {
                // No specific cause is available here, so a bare Throwable is wrapped as
                // TravelError.Other just to drive the generic error snackbar.
                ShowErrorSnackBar(TravelError.Other(Throwable()), snackbarHostState)
            }
        }
    }
}
