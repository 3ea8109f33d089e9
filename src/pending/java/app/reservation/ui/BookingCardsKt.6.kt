package app.reservation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.navigation.compose.NavRoute
import app.preview.ActionCallback
import app.reservation.data.BookingItem
import app.reservation.data.ReservationSummary
import app.reservation.data.ReservationType
import app.reservation.data.SampleData2
import app.reservation.data.TabItem
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.reservation2.MyPageViewModel
import app.reservation2.OpenWebViewEvent
import app.reservation2.ReservationRefreshIdle
import app.state.AreaMap
import app.state.ChipFilterState
import app.ui2.LocalHolder
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.DefaultWebViewData
import navargs.PostReviewData
import player.PlayerController

@Preview
@Composable
fun QuickActionsPreview() {
    // モックデータ
    val item = SampleData2.overseasDpReservation
    TravelTheme {
        NestedSurfaceContent(item)
    }
}

/**
 * Car rental card. The header holds the actions, including receipt issuing, and details holds the
 * car summary.
 */
@Composable
fun RentCarCard(
    selectTab: BookingListTab,
    item: TabItem,
    issueReceipt: (String, ReservationType) -> Unit,
    navigateTo: (NavRoute) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {

    val callback = ActionCallback(navigateTo, item, selectTab = selectTab)

    BookingListCard(
        item = item,
        onAction = callback,
        details = {
            BookingCarCardContent(item)
        },
        header = {
            RentCarActions(item, selectTab, toDefaultWebView, issueReceipt)
        },
        modifier = modifier
    )
}

@Preview
@Composable
fun RentCarCardCardPreview() {
    val item = SampleData2.rentCarReservation
    TravelTheme {
        SurfaceLambdaContent(item)
    }
}

/**
 * Reservation list for one tab. It reports reaching the bottom for paging and reports scroll state
 * to expand or collapse.
 */
@Composable
fun ReservationList(
    listState: LazyListState,
    mobileCouponStateMap: AreaMap,
    hometownCouponStateMap: AreaMap,
    selectTab: BookingListTab,
    reservationList: ChipFilterState,
    navigateTo: (NavRoute) -> Unit,
    showHometownCoupon: Boolean,
    toPostReview: (PostReviewData) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    showMobileCouponSection: Boolean,
    onBottomReached: () -> Unit,
    onShowCoupon: (String) -> Unit,
    onShowMobileCoupon: (String) -> Unit,
    issueReceipt: (String, ReservationType) -> Unit,
    expandCallback: (Boolean) -> Unit,
    openReservationDetailWebView: (BookingItem) -> Unit,
    getReservationWebUrl: (ReservationSummary) -> String,
    title: String
) {

    // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
    // frame. An empty list cannot scroll forward either, so the item-count check keeps an empty
    // list from counting as the bottom.
    val isScrolledToEnd by remember {
        derivedStateOf {
            !listState.canScrollForward && listState.layoutInfo.totalItemsCount > 0
        }
    }

    // snapshotFlow emits only when the value changes, so onBottomReached fires once per arrival at
    // the end rather than on every frame spent there.
    LaunchedEffect(Unit) {
        snapshotFlow { isScrolledToEnd }.collect { isEnd ->
            if (isEnd) {
                onBottomReached()
            }
        }
    }

    // Read through derivedStateOf so this scope recomposes only when scrolling starts or stops.
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    // Expanded while the list is idle, collapsed while it scrolls.
    expandCallback(!isScrolling)

    LazyColumn(
        contentPadding = PaddingValues(TravelTheme.spacing.medium2),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        state = listState,
    ) {
        ReservationLazyListContent(
            reservationList,
            showMobileCouponSection,
            mobileCouponStateMap,
            hometownCouponStateMap,
            selectTab,
            issueReceipt,
            navigateTo,
            toDefaultWebView,
            toPostReview,
            showHometownCoupon,
            onShowCoupon,
            onShowMobileCoupon,
            getReservationWebUrl,
            title,
            openReservationDetailWebView
        )
    }
}

/**
 * Root of the reservation screen. It collects view model state and keeps per-tab scroll state.
 */
@Composable
fun ReservationScreen(
    navigator: PlayerController,
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    viewModel: MyPageViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Throws ClassCastException if the holder is not an AppCompatActivity.
    val activity = LocalHolder.current as AppCompatActivity
    // collectAsState keeps collecting while the screen is stopped. The flows below stop below
    // STARTED.
    val userInfoState by viewModel.userInfoState.collectAsState()
    val rawData = viewModel.reservationList.collectAsStateWithLifecycle()
    val selectTab = viewModel.reservationTab.collectAsStateWithLifecycle()
    val reservationList = viewModel.filteredStatuses.collectAsStateWithLifecycle()
    val couponState = viewModel.couponStatus.collectAsStateWithLifecycle()
    // Reads false until the first value is emitted.
    val isLoading = ze.F0_2(viewModel.isLoading).collectAsStateWithLifecycle(false)
    val couponApplyResult = viewModel.couponApplyResult.collectAsStateWithLifecycle()
    val mobileCouponApplyState = viewModel.couponApplyState.collectAsStateWithLifecycle()
    val initialDate = viewModel.initialDate.collectAsStateWithLifecycle()
    val mobileCouponApplyUiState = viewModel.mobileCouponApplyState.collectAsStateWithLifecycle()
    val receiptIssueState = viewModel.receiptIssueState.collectAsStateWithLifecycle()
    val isFirstDisplay = remember { mutableStateOf(true) }
    val isExpanded = remember { mutableStateOf(true) }
    val isDialogVisible = remember { mutableStateOf(false) }
    val isSheetVisible = remember { mutableStateOf(false) }
    val snackbarHostState = remember { X.L6_2() }
    val coroutineScope = rememberCoroutineScope()
    val hasCouponsState = viewModel.hasCoupons.collectAsStateWithLifecycle()
    val hasReservationsState = viewModel.hasReservations.collectAsStateWithLifecycle()
    // stringResource can only be called from composable code, so the texts are resolved here and
    // passed down as plain strings.
    val chatUnavailableMessage = stringResource(R.string.chat_unavailable_message)
    val enterButtonTitle = stringResource(R.string.chat_time_enter_button_title)
    val chatUnavailableDialogTitle =
        stringResource(R.string.chat_unavailable_dialog_title)
    val pageIndexState = viewModel.pageIndexState.collectAsStateWithLifecycle()
    // タブごとのリスト状態
    val listStates = List(BookingListTab.entries.size) { rememberLazyListState() }
    // Indexed by ordinal, so listStates must follow the declaration order of BookingListTab.
    val currentListState = listStates[selectTab.value.ordinal]
    val reservationRefreshEvent =
        viewModel.reservationRefresh.collectAsStateWithLifecycle(ReservationRefreshIdle)
    // ReservationRefreshIdle is also the initial value, so nothing opens before the first event
    // arrives.
    when (val event = reservationRefreshEvent.value) {
        is ReservationRefreshIdle -> Unit
        is OpenWebViewEvent -> {
            // Keyed on Unit, so the web view opens once each time this branch enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                externalNavigator.openWebView(DefaultWebViewData(event.url, true))
            }
        }
    }
    // Runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        applyReservationTraceStartIfNeeded()
    }
    LaunchedEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.getMyTripDataOnResume()
    }
    // The State object is the key, so the lambda is created once and still returns the current tab
    // each time it is called.
    val currentTabProvider = remember(selectTab) { { selectTab.value } }
    TravelScaffold(
        topBar = {
            ReservationTopContent(
                selectTab = selectTab,
                userInfoState = userInfoState,
                snackbarHostState = snackbarHostState,
                viewModel = viewModel
            )
        },
        snackbarHost = {
            ReservationSnackbar(
                snackbarHostState = snackbarHostState,
                isExpanded = isExpanded,
                hasCoupons = hasCouponsState.value,
                hasReservations = hasReservationsState.value,
                chatUnavailableMessage = chatUnavailableMessage,
                enterButtonTitle = enterButtonTitle,
                chatUnavailableDialogTitle = chatUnavailableDialogTitle
            )
        },
        fabChatView = {
            FabChatButton(
                context = context,
                isExpanded = isExpanded,
                userInfoState = userInfoState,
                listState = currentListState
            )
        },
        rawScreenData = currentTabProvider,
    ) {
        ReservationScreen2(
            rawData,
            viewModel,
            externalNavigator,
            bottomTabNavigator,
            pageIndexState,
            currentListState,
            navigator,
            userInfoState,
            activity,
            reservationList,
            initialDate,
            selectTab,
            isLoading,
            isDialogVisible,
            isSheetVisible,
            isFirstDisplay,
            isExpanded,
            coroutineScope,
            snackbarHostState,
            chatUnavailableMessage,
            couponState,
            context,
            hasCouponsState,
            enterButtonTitle,
            hasReservationsState,
            chatUnavailableDialogTitle,
            couponApplyResult,
            mobileCouponApplyState,
            receiptIssueState,
            mobileCouponApplyUiState,
        )
    }
}
