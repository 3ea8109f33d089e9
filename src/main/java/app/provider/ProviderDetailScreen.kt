/*
 * Renders a provider detail screen as one composable that picks its content from the ordinal of
 * the selected tab. It reads the current values of many Compose State holders passed in through
 * the constructor. It hands those values, together with action objects bound to the view model,
 * navigator, activity and search parameters, to section composables. The overview tab and the map
 * tab wait on a basic-info state that is loading, failed or loaded. The room/plan, gallery and
 * review tabs draw straight from their states. After the tab content, up to three sheets (sort,
 * bonus and hometown tax) are drawn on top, each gated by a MutableState flag shared with the
 * toggles given to the sections.
 */
package app.provider

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.profile.models.BranoNex
import app.profile.models.UserInfo
import app.promotion.ui.BonusLevelRow
import app.promotion.ui.BranoNexDetailBottomSheet
import app.promotion.ui.PointBreakdownState
import app.review.compose.ReviewLikeAction
import app.review.edit.ReviewMediaGalleryNavArgs
import app.review.models.FilterChipItem
import app.review2.ReportReviewState
import app.review2.ReviewContentState
import app.rpc.args.SearchNavigation
import app.search.filter.NavigationHandler
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.home.ui.LayoutCallback
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.CoroutineScope
import location.PERMISSIONS
import locationsettings.LocationSettingsChecker
import provider.data.HometownTaxBanner
import provider.data.IchibaLink
import provider.data.Modal
import provider.data.ProviderDetailTab
import app.preview.ProviderBasicInfo
import app.gallery.GalleryStateHolder
import app.gallery.ProviderGalleryScreen
import app.review.ui2.ProviderReviewScreen
import review.responses.ProviderReviewSummary
import roomdetail.ShowLoadingView
import yadonews.YadoNewsState

/**
 * Keeps no state of its own: every field comes from the caller, and the MutableState fields (sheet
 * flags, room count, location permission) are shared with it, so a write on either side is seen on
 * the other and recomposes readers of that value.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProviderDetailScreen(val navigator: DestinationsNavigator,
    val searchParams: SearchNavigation,
    val providerId: Long,
    val stayDates: LazyListState,
    val isFromHotel: Boolean,
    val sheetVisible: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
    val viewModel: ProviderDetailViewModel,
    val nameQuery: String,
    val filterState: LazyListState,
    val onBackClick: (String) -> Unit,
    val galleryIndex: State<String>,
    val sortSheetState: SheetState,
    val hometownTaxSheetState: SheetState,
    val selectedTab: State<ProviderDetailTab>,
    val guestState: LazyListState,
    val roomPlanState: PagerState,
    val onBonusClick: LazyListState,
    val basicInfoState: State<BasicInfoState>,
    val roomCountState: MutableIntState,
    val reviewFilterState: State<UserInfo?>,
    val durationState: State<Pair<LocalDate, LocalDate?>>,
    val guestsState: State<Guests>,
    val stayDurationState: State<Duration>,
    val roomPlanTabState: State<RoomPlanTab>,
    val overviewScrollIndexState: State<Int>,
    val branoNexState: State<BranoNex?>,
    val highlightsState: State<DetailMarker>,
    val amenitiesState: State<SearchResultMarker>,
    val pointInfoState: State<PointBreakdownState>,
    val noticeState: State<HometownTaxBanner?>,
    val couponsState: State<ScreenEvents>,
    val reviewOverviewState: State<AnnouncementState>,
    val bannerState: State<ScreenListener>,
    val plansState: State<YadoNewsState>,
    val subTabBarState: State<ProviderDetailOverViewSubTabBar>,
    val nearbyState: State<OverlayTag>,
    val faqState: State<ComposableSectionData>,
    val selectedItemsState: State<Set<YadoNewsTag>?>,
    val overviewSortOrderState: State<SortOrderBasis>,
    val policiesState: State<UiMarker>,
    val appCompatActivity: AppCompatActivity,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val showHometownTaxSheet: MutableState<Boolean>,
    val overviewToggleState: State<List<ProviderDetailOverViewSubTabBar>>,
    val showSortSheet: MutableState<Boolean>,
    val clipboard: ClipboardManager,
    val roomListState: State<ChipFilterState>,
    val roomPlanFilterState: State<ProviderRoomsState>,
    val roomSelectionState: State<MarkerSix>,
    val roomSortOrderState: State<SortOrderBasis>,
    val planSortOrderState: State<SortOrderBasis>,
    val locationRequester: LocationSettingsChecker,
    val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    val locationPermissionState: MutableState<LocationPermissionState>,
    val reviewTabState: State<ReviewContentState>,
    val reviewPageIndexState: State<Int>,
    val chipFiltersState: State<List<FilterChipItem>>,
    val reviewSortOrderState: State<SortOrderBasis>,
    val reviewFilterSelectionState: State<ProviderReviewSummary?>,
    val reviewToggleState: State<Boolean>,
    val reviewCategoryState: State<ProviderReviewSummary?>,
    val reviewImagesState: State<List<FilterChipItem>>,
    val reviewListSettingsState: State<ReportReviewState>,
    val reviewCountsState: State<Map<String, Pair<Int, Boolean>>>,
    val reviewTotalState: State<Int>,
    val reviewPromotionState: State<ReviewLikeAction>,
    val reviewMessageState: State<String>,
    val pageTitle: String,
    val overviewListState: LazyListState,
    val bonusSheetState: SheetState,
    val hometownTaxState: State<Modal?>,
    val hometownTaxListState: State<List<IchibaLink>?>) {

    // As an operator invoke marked @Composable, an instance is called like a composable function,
    // screen(), and must run inside composition because it uses remember, LaunchedEffect and
    // stringResource.
    @Composable
    operator fun invoke() {
        // remember keeps one LayoutCallback across recompositions, so onGloballyPositioned
        // receives the same callback object on every pass instead of a new one each time.
        val layoutCallback = remember { LayoutCallback(17) }
        Column(modifier = Modifier.fillMaxSize().onGloballyPositioned(layoutCallback)) {
            // The match is on the enum's ordinal, not its constants, so reordering
            // ProviderDetailTab's entries changes which section each tab shows; an ordinal above 4
            // reaches the throwing else branch.
            when (this@ProviderDetailScreen.selectedTab.value.ordinal) {
                0 -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Resolved here in composable scope because stringResource is itself
                        // composable and cannot be called later from inside the clipboard action.
                        val copyMessage = stringResource(2131886729)
                        val state = basicInfoState.value
                        // Error shows a snackbar, Loading shows the full-size loading view, and
                        // Loaded draws the overview; any other BasicInfoState subtype falls
                        // through to the throw at the end of the chain.
                        if (state is BasicInfoState.Error) {
                            val errorState = basicInfoState.value as BasicInfoState.Error
                            ShowErrorSnackBar(errorState.error, snackbarHostState)
                        } else if (state == BasicInfoState.Loading) {
                            ShowLoadingView(Modifier.fillMaxSize())
                        } else if (state is BasicInfoState.Loaded) {
                            val basicInfo = (basicInfoState.value as BasicInfoState.Loaded).basicInfo
                            val imageCount = basicInfo.media.size
                            // Writes the media count into a caller-owned MutableIntState during
                            // composition; with 12 media items it is set to 12 on each
                            // recomposition of this branch, and writing an equal Int again does
                            // not invalidate readers.
                            roomCountState.intValue = imageCount
                            // The String held by galleryIndex is what is passed on as the provider
                            // name here and in the other tabs.
                            val name = galleryIndex.value
                            val userInfo = reviewFilterState.value
                            // Null when no UserInfo is present, so the nickname is absent for a
                            // signed-out user.
                            val nickname = userInfo?.name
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
                            // The code's hasMemberRank (declared nowhere) goes where ProviderBasicInfo takes
                            // isLoggedIn: a signed-in user.
                            val memberRank = reviewFilterState.value != null
                            val coupons = couponsState.value
                            // Keyed on navigator, so the lambda keeps its identity across
                            // recompositions and is rebuilt only when a different navigator
                            // instance is passed in.
                            val navigate: (Direction) -> Unit = remember(navigator) { { route: Direction -> navigator.navigate(route) } }
                            val reviewOverview = reviewOverviewState.value
                            val banner = bannerState.value
                            val plans = plansState.value
                            val subTabBar = subTabBarState.value
                            val nearby = nearbyState.value
                            val faq = faqState.value
                            val selectedItems = selectedItemsState.value
                            // A null selection becomes an empty list; a set of two tags becomes an
                            // immutable list of those two in the set's iteration order.
                            val selectedItemList = (selectedItems ?: emptySet()).toImmutableList()
                            val sortOrder = overviewSortOrderState.value
                            val modifier = Modifier.testTag("providerDetailProviderBasicInfo")
                            val policies = policiesState.value
                            val basicInfoAction = BasicInfoAction(viewModel, 2)
                            // Keyed on sheetVisible, so the toggle is reused until a different
                            // MutableState is supplied; the hometown-tax toggle below has no key
                            // and keeps the first flag it was built with.
                            val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 27) }
                            val showHometownTax = remember { StateToggle(showHometownTaxSheet, 28) }
                            // Rebuilt only when the navigator, the provider id or the from-hotel
                            // flag changes; all three are constructor fields, so for one instance
                            // it is built once.
                            val openProvider = remember(navigator, providerId, isFromHotel) {
                                OpenProviderDetailAction(navigator, providerId, isFromHotel)
                            }
                            val openSortSheet = remember { StateToggle(showSortSheet, 29) }
                            // Apart from the remembered values, the action objects in this call
                            // are built anew on every recomposition of the Loaded branch.
                            ProviderBasicInfo(providerId, name, nickname, basicInfo, guestState, dates, guests,
                                stayDuration, roomPlanTab, highlights, amenities, pointInfo, coupons, branoNex,
                                notice, memberRank, basicInfoAction, navigate, searchParams,
                                ProviderEventHandler2(viewModel, 5), reviewOverview, ProviderEventHandler2(viewModel, 10),
                                PairAction(24, viewModel, appCompatActivity), PairAction(25, viewModel, context),
                                banner, ScopedBackAction(11, onBackClick, viewModel, coroutineScope, filterState),
                                PairAction(26, onBackClick, viewModel), showBonusSheet, showHometownTax, plans,
                                scrollIndex, subTabBar, nearby, faq, PairAction(22, viewModel, overviewToggleState),
                                ViewModelStateAction(0, viewModel, overviewToggleState), DetailCallback(viewModel, 4) as () -> Unit,
                                selectedItemList, sortOrder, ProviderEventHandler2(viewModel, 16),
                                ProviderEventHandler2(viewModel, 17), openProvider, openSortSheet,
                                ProviderEventHandler2(viewModel, 18), ProviderEventHandler2(viewModel, 2),
                                ProviderEventHandler2(viewModel, 3),
                                ClipboardCopyAction(clipboard, coroutineScope, snackbarHostState, copyMessage, 0),
                                DetailCallback(viewModel, 1) as () -> Unit, roomPlanState, onBonusClick, policies,
                                ProviderTrackingAction(providerId, searchParams), modifier)
                        } else {
                            // Reached only if basicInfoState holds a subtype other than Error,
                            // Loading or Loaded.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // The room and plan tab reads the same stay values as the overview, plus the room
                // list, filter, selection and the separate room and plan sort orders; it does not
                // wait on basicInfoState.
                1 -> {
                    val name = galleryIndex.value
                    val pointInfo = pointInfoState.value
                    val dates = durationState.value
                    val stayDuration = stayDurationState.value
                    val guests = guestsState.value
                    val roomPlanTab = roomPlanTabState.value
                    val branoNex = branoNexState.value
                    val roomList = roomListState.value.toImmutableList()
                    val roomPlanFilter = roomPlanFilterState.value
                    val roomSelection = roomSelectionState.value
                    val roomSortOrder = roomSortOrderState.value
                    val planSortOrder = planSortOrderState.value
                    // Same rule as the overview: true whenever a UserInfo value is present, false
                    // when it is null.
                    val memberRank = reviewFilterState.value != null
                    val navigate: (Direction) -> Unit = remember(navigator) { { route: Direction -> navigator.navigate(route) } }
                    val modifier = Modifier.testTag("providerDetailRoomPlanTabSection")
                    // This toggle and the ones in the other tabs all wrap showSortSheet, the flag
                    // that the sort-sheet block after the when reads.
                    val openSortSheet = remember { StateToggle(showSortSheet, 19) }
                    // Wraps the same sheetVisible flag that gates the bonus sheet drawn at the end
                    // of invoke.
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
                    // The view model callback is cast to a function returning a GalleryStateHolder
                    // and is handed to ProviderGalleryScreen in that form.
                    val galleryAction = DetailCallback(viewModel, 2) as () -> GalleryStateHolder
                    val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 21) }
                    // The gallery's bonus click goes through a toggle on sheetVisible, the same
                    // flag the bonus sheet at the end of invoke checks.
                    ProviderGalleryScreen(galleryAction, snackbarHostState, onBonusClick = showBonusSheet)
                }
                3 -> {
                    // The map section's performance trace, once per opening of the tab.
                    LaunchedEffect(Unit) { ProviderDetailTraceLambda()(this) }
                    // Cast to a function returning Boolean and given unchanged to each
                    // ProviderMapView below.
                    val mapAction = DetailCallback(viewModel, 3) as () -> Boolean
                    // The bonus row and divider sit above the map only while a bonus program is
                    // loaded; tapping the row goes through a toggle on sheetVisible, which gates
                    // the bonus sheet.
                    if (branoNexState.value != null) {
                        val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 22) }
                        val rowModifier = Modifier.clickable(onClick = showBonusSheet)
                            .testTag("providerDetailMapBonusLevelRow")
                        // Re-reads the state after the null check, and requireNotNull gives the
                        // non-null BranoNex that BonusLevelRow needs.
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
                                    // A null or empty address falls back to the provider name: an
                                    // address of "" gives providerName, while any non-empty
                                    // address is used as the title unchanged.
                                    val displayName = basicInfo.address.orEmpty()
                                    val mapTitle = if (displayName.length == 0) basicInfo.providerName else displayName
                                    val permissionState = locationPermissionState.value
                                    val longitude = basicInfo.longitude
                                    val latitude = basicInfo.latitude
                                    // Denied still shows the map without asking again. A coarse or
                                    // fine grant runs the location-settings check and shows the
                                    // map. Initial either does the same when permission is already
                                    // held, or launches the permission request and shows no map in
                                    // that pass.
                                    if (permissionState == LocationPermissionState.Denied) {
                                        ProviderMapView(basicInfo.access, Location(latitude, longitude), mapTitle,
                                            Modifier.testTag("providerDetailMapProviderMapViewDenied"), mapAction)
                                    } else if (permissionState == LocationPermissionState.Granted.Coarse
                                        || permissionState == LocationPermissionState.Granted.Fine) {
                                        // Made once each time this branch enters composition.
                                        LaunchedEffect(Unit) { locationRequester.invoke() }
                                        ProviderMapView(basicInfo.access, Location(latitude, longitude), mapTitle,
                                            Modifier.testTag("providerDetailMapProviderMapViewFine"), mapAction)
                                    } else if (permissionState == LocationPermissionState.Initial) {
                                        // Asks the view model's helper directly, because an
                                        // Initial state does not yet tell whether permission was
                                        // granted outside this screen.
                                        if (viewModel.googlePlayUtil.hasLocationPermission()) {
                                            LaunchedEffect(Unit) { locationRequester.invoke() }
                                            ProviderMapView(basicInfo.access, Location(latitude, longitude),
                                                mapTitle, Modifier.testTag("providerDetailMapProviderMapViewInitial"),
                                                mapAction)
                                        } else {
                                            // Launched once while this branch stays in
                                            // composition; the result comes back through
                                            // permissionLauncher, not through this code.
                                            LaunchedEffect(Unit) { permissionLauncher.launch(PERMISSIONS) }
                                        }
                                    } else {
                                        // Reached for any LocationPermissionState other than the
                                        // four values compared above.
                                        throw NoWhenBranchMatchedException()
                                    }
                                }
                            }
                        } else {
                            // Reached only if basicInfoState holds a subtype other than Loading,
                            // Error or Loaded.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                4 -> {
                    // Login status comes from the current UserInfo. The new review layout receives
                    // it negated, as notLoggedIn.
                    // The code's isLoggedIn (declared nowhere) goes where the like and the report ask for a
                    // sign-in first, and negated to canReport: it is true while no user is signed in.
                    val loggedIn = reviewFilterState.value?.accessToken == null
                    // The review tab's content state, passed on below as the review list.
                    val reviewPage = reviewTabState.value
                    // The old layout's ProviderDetailReviewTab (with its OldReviewTabState, ChipFilters.Old and
                    // ProviderEventHandler2's mode 9) is declared nowhere, and no first-commit file draws it: the
                    // code's other mentions are a forward (ProviderDetailReviewTabContent) and a compiled preview
                    // switch (PreviewDispatcher). The tab draws the new layout, the built ProviderReviewScreen.
                    run {
                        val branoNex = branoNexState.value
                        val reviewList = reviewPage
                        val filterSelection = reviewFilterSelectionState.value
                        val toggleEnabled = reviewToggleState.value
                        // Built on each recomposition with the view model and a fixed mode
                        // argument; it goes to the review screen as its filter action.
                        val filterAction = ReviewFilterAction(viewModel, 12)
                        val category = reviewCategoryState.value
                        val name = galleryIndex.value
                        val pageIndex = reviewPageIndexState.value
                        // The topics (the code read a load result, LoadSuccess/LoadFailure, declared nowhere; the
                        // view model holds the loaded topics, none before or after a failed load).
                        val images = reviewImagesState.value.toImmutableList()
                        val chips = chipFiltersState.value.toImmutableList()
                        val sortOrder = reviewSortOrderState.value
                        val listSettings = reviewListSettingsState.value
                        // Each key maps to a pair of an Int and a Boolean; the map is turned into
                        // an immutable map for the same stability reason as the lists.
                        val counts = reviewCountsState.value.toImmutableMap()
                        val reviewTotal = reviewTotalState.value
                        // A bound reference, so it always calls clearSelectedReviewFilters on this
                        // screen's viewModel.
                        val clearFilters: () -> Unit = viewModel::clearSelectedReviewFilters
                        val notLoggedIn = !loggedIn
                        val promotion = reviewPromotionState.value
                        val reviewMessage = reviewMessageState.value
                        val modifier = Modifier.testTag("providerDetailReview")
                        val reviewAction = ProviderEventHandler2(viewModel, 11)
                        val showBonusSheet = remember(sheetVisible) { StateToggle(sheetVisible, 25) }
                        val openSortSheet = remember { StateToggle(showSortSheet, 26) }
                        // Keyed on navigator and providerId; it opens a provider without the name
                        // held in galleryIndex.
                        val openProvider = remember(navigator, providerId) { OpenProviderAction(navigator, providerId) }
                        // The two name-aware actions differ only in their last argument; their
                        // keys list the same three values in a different order, which does not
                        // change when remember rebuilds them.
                        val openProviderWithName = remember(navigator, galleryIndex, providerId) {
                            OpenProviderWithNameAction(navigator, providerId, galleryIndex, 0)
                        }
                        val openProviderWithNameAlt = remember(navigator, providerId, galleryIndex) {
                            OpenProviderWithNameAction(navigator, providerId, galleryIndex, 1)
                        }
                        // notLoggedIn fills two parameter positions in this call, and both receive
                        // the same value.
                        ProviderReviewScreen(branoNex, name, providerId, nameQuery, onBackClick, reviewMessage,
                            reviewAction, pageIndex, category, reviewList, images, chips, filterSelection, sortOrder,
                            listSettings, counts, notLoggedIn /* viewModel.reviewItems, declared nowhere: isLoggedIn */, notLoggedIn, promotion, reviewTotal,
                            showBonusSheet, openSortSheet, ProviderEventHandler2(viewModel, 12),
                            ProviderEventHandler2(viewModel, 13), clearFilters, filterAction, openProvider,
                            PairAction<Unit>(23, searchParams, viewModel), openProviderWithName, openProviderWithNameAlt,
                            ReviewLikeClickHandler(viewModel, loggedIn, appCompatActivity, pageTitle),
                            ProviderEventHandler2(viewModel, 14), LoginAction(viewModel, loggedIn, appCompatActivity, 2),
                            ProviderEventHandler2(viewModel, 15), NavigationHandler(searchParams, 7) as (ReviewMediaGalleryNavArgs) -> Unit, snackbarHostState,
                            toggleEnabled, modifier, filterState)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Runs after the tab content, so the sheet is drawn over it while showSortSheet is
            // true.
            if (showSortSheet.value) {
                // Picks the sort order of the visible section: overview, room or plan according to
                // roomPlanTab, or reviews; the gallery and map tabs throw, so the flag must not be
                // set while they are shown.
                val sortOrder = when (this@ProviderDetailScreen.selectedTab.value.ordinal) {
                    0 -> overviewSortOrderState.value
                    // RoomPlanTab has two entries here, ROOM and PLAN, so this when needs no else
                    // branch.
                    1 -> when (roomPlanTabState.value) {
                        RoomPlanTab.ROOM -> roomSortOrderState.value
                        RoomPlanTab.PLAN -> planSortOrderState.value
                    }
                    2, 3 -> throw IllegalStateException("Not applicable")
                    4 -> reviewSortOrderState.value
                    else -> throw NoWhenBranchMatchedException()
                }
                // The selection action receives every sort-order state, both list states and
                // selectedTab, together with the sheet state and the flag that controls the
                // sheet's visibility.
                SortBottomSheet(sortOrder, sortSheetState, Modifier.testTag("providerDetailSortBottomSheet"),
                    SortSelectedAction(coroutineScope, sortSheetState, viewModel, showSortSheet, selectedTab,
                        overviewSortOrderState, overviewListState, roomPlanTabState, roomSortOrderState, stayDates,
                        planSortOrderState, reviewSortOrderState, filterState))
            }
            // The bonus sheet is drawn only while its flag is set and a bonus program is loaded.
            // requireNotNull turns the re-read value into a non-null BranoNex.
            if (sheetVisible.value && branoNexState.value != null) {
                val branoNex = requireNotNull(branoNexState.value)
                // Each BranoNex field is passed separately; a null bonusImage makes the image
                // argument null rather than failing.
                BranoNexDetailBottomSheet(bonusSheetState, branoNex.bonusLevel, branoNex.boostedLevel,
                    branoNex.bookingCount, branoNex.bonusPointRate, branoNex.boostedPointRate, branoNex.boostedReason,
                    branoNex.boostedEndDate, branoNex.link, branoNex.isBoosted, branoNex.bonusImage?.branoNexImage,
                    branoNex.bonusMinPointRate, branoNex.bonusMaxPointRate, branoNex.boostedMinPointRate, branoNex.boostedMaxPointRate,
                    TrackingAction(searchParams, 15),
                    BottomSheetLaunchAction(coroutineScope, bonusSheetState, sheetVisible),
                    Modifier.testTag("providerDetailBranoNexDetailBottomSheet"))
            }
            // The landing sheet needs both the banner and its link list; with the flag set and
            // both present, the sheet is drawn.
            if (showHometownTaxSheet.value && hometownTaxState.value != null && hometownTaxListState.value != null) {
                val banner = requireNotNull(hometownTaxState.value)
                // Non-null by the check above, so requireNotNull only narrows the type of the
                // converted list.
                val bannerList = requireNotNull(hometownTaxListState.value?.toImmutableList())
                HometownTaxLandingBottomSheet(hometownTaxSheetState, banner, bannerList,
                    BottomSheetLaunchAction(coroutineScope, hometownTaxSheetState, showHometownTaxSheet),
                    Modifier.testTag("providerDetailHometownTaxLandingBottomSheet"))
            } else if (showHometownTaxSheet.value
                && (hometownTaxState.value == null || hometownTaxListState.value == null)) {
                // Shows a generic TravelError.Other wrapping a new Throwable, because no specific
                // error is available for the missing banner data.
                ShowErrorSnackBar(TravelError.Other(Throwable()), snackbarHostState)
            }
        }
    }
}
