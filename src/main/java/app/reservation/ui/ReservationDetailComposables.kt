package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.reservation.CancelSelectScreenDestination
import app.reservation.data.ApplicableState
import app.reservation.data.Booking3
import app.reservation.data.CouponUiState
import app.reservation2.MyPageViewModel
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import app.reservation.data.ReservationType
import app.reservation2.ReservationDetailViewModel3
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import provider.data.ProviderDetailTab
import app.share.ShareContentGenerator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.shareIntent
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/** A shortcut of the detail's shortcut row (ShortCutsArea), or the hotel card's map and name (PROVIDER). */
enum class BookingEvent { CANCEL, MAP, MESSAGE, PROVIDER }

/**
 * Detail of one hotel reservation: the booking loaded by [ReservationDetailViewModel3], with its
 * top bar's share, its chat button, its shortcuts, price detail, cancel policy, earned points, conditions and notices and legal links.
 */
@Composable
fun ReservationDetailScreen(
    navigator: DestinationsNavigator,
    reservationId: String,
    reservationType: ReservationType,
    canAccessRMesse: Boolean,
    rMesseUrl: String?,
    searchNavigation: SearchNavigation,
    viewModel: ReservationDetailViewModel3 =
        hiltViewModel<ReservationDetailViewModel3, ReservationDetailViewModel3.Factory>(
            key = "$reservationType/$reservationId",
            creationCallback = { factory -> factory.create(reservationId) }
        ),
    // The code's content (ReservationScreenContent) runs the coupon checks over the list's coupon
    // view model (MyPageViewModel's coupon members).
    couponViewModel: MyPageViewModel = hiltViewModel(key = "coupons/$reservationType/$reservationId"),
) {
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The states the code's content reads and sets are held here.
    val couponStatus = couponViewModel.couponStatus.collectAsStateWithLifecycle()
    val couponList = couponViewModel.couponApplyResult.collectAsStateWithLifecycle()
    val couponApply = couponViewModel.couponApplyState.collectAsStateWithLifecycle()
    val mobileCouponList = couponViewModel.mobileCouponListState.collectAsStateWithLifecycle(CouponRequest.Idle)
    val mobileCouponApply = couponViewModel.mobileCouponApplyState.collectAsStateWithLifecycle()
    val mobileCouponStatus = couponViewModel.mobileCouponStatus.collectAsStateWithLifecycle()
    // The content's flags: the detail updated, scroll to top, the coupons' checks, reloads and dialogs, the error dialog.
    val isUpdateContent = remember { mutableStateOf(false) }
    val scrollToTop = remember { mutableStateOf(false) }
    val isCouponChecking = remember { mutableStateOf(false) }
    val isMobileCouponChecking = remember { mutableStateOf(false) }
    val isCouponReloading = remember { mutableStateOf(false) }
    val isCouponDialogVisible = remember { mutableStateOf(false) }
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    val isMobileCouponReloading = remember { mutableStateOf(false) }
    val isMobileCouponDialogVisible = remember { mutableStateOf(false) }
    val couponApplicableState = remember { mutableStateOf<ApplicableState?>(null) }
    val mobileCouponApplicableState = remember { mutableStateOf<ApplicableState?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val content = remember(uiStateHolder, couponViewModel) {
        ReservationScreenContent(
            listState, snackbarHostState, context,
            isUpdateContent, couponApplicableState, mobileCouponApplicableState, scrollToTop,
            isCouponChecking, isMobileCouponChecking, isCouponReloading, isCouponDialogVisible,
            isErrorDialogVisible, errorMessage, isMobileCouponReloading, isMobileCouponDialogVisible,
            reservationDetailState = derivedStateOf { uiStateHolder.value.load },
            // The coupon's state from the start: its apply status (couponStatus), read once loaded.
            couponLoadState = couponStatus,
            couponAvailabilityState = derivedStateOf { couponList.value ?: CouponRequest.Idle },
            couponAuthorizeState = couponApply,
            // The mobile coupon's state: an applied coupon's result, else its apply status (mobileCouponStatus).
            mobileCouponLoadState = derivedStateOf { mobileCouponApply.value.takeIf { it is CouponLoadedState } ?: mobileCouponStatus.value },
            mobileCouponAvailabilityState = mobileCouponList,
            mobileCouponAuthorizeState = mobileCouponApply,
            reservationId = reservationId, coroutineScope = coroutineScope, reservationViewModel = viewModel,
            couponViewModel = couponViewModel, enabled = true,
            canAccessRMesse = canAccessRMesse && rMesseUrl != null,
            onShortCut = { event ->
                when (event) {
                    BookingEvent.CANCEL -> navigator.navigate(CancelSelectScreenDestination(reservationId))
                    BookingEvent.MAP -> uiState.booking?.let { booking ->
                        searchNavigation.openMapAt(booking.latitude?.toFloatOrNull(), booking.longitude?.toFloatOrNull())
                    }
                    BookingEvent.MESSAGE -> rMesseUrl?.let(uriHandler::openUri)
                    // The hotel's page on its overview tab, rooms first, as the code's hotel info opens it (HotelReservationLambda).
                    BookingEvent.PROVIDER -> uiState.booking?.hotelNo?.toLongOrNull()?.let {
                        searchNavigation.openRoomPlan(it, ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM, false, false)
                    }
                }
            },
            onOpenLink = uriHandler::openUri,
        )
    }
    LaunchedEffect(Unit) {
        startPageTrace()
        // The coupon's state loads with the detail; the content's reload reads it.
        isCouponReloading.value = true
        couponViewModel.couponRefreshTrigger.emit(reservationId)
        isMobileCouponReloading.value = true
        couponViewModel.mobileCouponRefreshTrigger.emit(reservationId)
    }
    TravelScaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            // As its compiled form (ReservationDetailTopBarContent): only a loaded booking is shared.
            ReservationDetailTopBar(navigateUp = { navigator.navigateUp() }, goToShare = {
                uiState.booking?.let { context.shareIntent(ShareContentGenerator(context).buildTravelerShareText(it)) }
            })
        },
        // The code's chat button (FloatingChatButton): once the booking is loaded and R-Messe can be reached, it opens
        // rMesseUrl in the app's web view.
        floatingActionButton = {
            FloatingChatButton(canAccessRMesse && rMesseUrl != null, listState, rememberUpdatedState(uiState.load), searchNavigation,
                rMesseUrl.orEmpty(), context).invoke(currentComposer, 0)
        },
        containerColor = TravelTheme.colors.canvasLow,
    ) {
        content()
        ShowErrorDialog(isErrorDialogVisible.value, errorMessage.value) { isErrorDialogVisible.value = false }
    }
}

/**
 * The detail's list, as ReservationScreenContent calls it: its coupon rows (hometown-tax and mobile, from the
 * coupons' apply states) start the coupon checks.
 */
@Composable
internal fun ReservationDetailContent(
    couponApplicable: ApplicableState?,
    mobileCouponApplicable: ApplicableState?,
    snackbarHostState: SnackbarHostState,
    booking: Booking3,
    canAccessRMesse: Boolean,
    isBookmarked: Boolean,
    addBookmark: (String) -> Unit,
    removeBookmark: (String) -> Unit,
    onShortCut: (BookingEvent) -> Unit,
    onOpenLink: (String) -> Unit,
    onCouponCheck: () -> Unit,
    onMobileCouponCheck: () -> Unit,
    listState: LazyListState,
    enabled: Boolean,
    mealFlags: Pair<Boolean, Boolean>,
) {
    val sectionModifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2)
    val cancelPolicyHeight = remember { mutableIntStateOf(0) }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().testTag("reservationDetailList")) {
        // The code's first item (HotelCouponItem): the hotel card, a divider, the shortcuts, then the coupon rows. The card's map and
        // phone go through this list's map shortcut and link opener, its name row through the hotel's page (PROVIDER), its heart
        // adds or removes the hotel's bookmark.
        item {
            HotelInfoCard(snackbarHostState, booking, isBookmarked, onBookmarkClicked = { if (it) addBookmark(booking.hotelNo) else removeBookmark(booking.hotelNo) }, openProviderDetail = { onShortCut(BookingEvent.PROVIDER) },
                callPhoneNumber = { onOpenLink("tel:$it") }, openExternalMapWithLocation = { _, _ -> onShortCut(BookingEvent.MAP) })
            SectionDivider()
            ShortCutsArea(booking, canAccessRMesse, onShortCut, sectionModifier)
            if (couponApplicable.couponUiState() != CouponUiState.None || mobileCouponApplicable.couponUiState() != CouponUiState.None) {
                SectionDivider()
                CouponCard(sectionModifier.testTag("reservationDetailCoupons")) {
                    HometownTaxCoupon(couponApplicable.couponUiState(), onClick = onCouponCheck.takeIf { enabled })
                    MobileCoupon(mobileCouponApplicable.couponUiState(), onClick = onMobileCouponCheck.takeIf { enabled })
                }
            }
        }
        item { SectionDivider() }
        // The code's accommodation-detail item: the booking-info card (BookingDetailKt): stay, guests, booking number, room and plan, notes.
        item { BookingInfoCard(mealFlags, snackbarHostState, booking, sectionModifier) }
        // The price and the points it earns scroll together, as the code's price item (priceDetailInfoItems) lays them out.
        item {
            PriceDetailArea(booking, sectionModifier)
            if (!booking.pointInfos.isNullOrEmpty()) EarnedPointInfoArea(booking, sectionModifier, onOpenLink)
        }
        // The code's last item: the cancel policy, the conditions and notices, the legal buttons (no floating button here).
        item { CancelPolicySection2(booking, onOpenLink, onOpenLink, onOpenLink, false, cancelPolicyHeight)(this) }
    }
}

@Composable
private fun SectionDivider() {
    HorizontalDivider(thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
}

@Composable
private fun SectionTitle(text: String) {
    TravelText(
        text = text,
        modifier = Modifier.padding(vertical = TravelTheme.spacing.small3),
        style = TravelTheme.typography.labelMedium,
    )
}

/** Cancel (only when the booking is cancelable), map and, with access, the message box. */
@Composable
fun ShortCutsArea(
    booking: Booking3,
    canAccessRMesse: Boolean,
    onClick: (BookingEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier.fillMaxWidth().testTag("reservationDetailShortCuts"), horizontalArrangement = Arrangement.SpaceEvenly) {
        if (booking.cancelable == true) {
            TravelGhostButton(textString = stringResource(R.string.rsv_cancel_change_request_button_text), onClick = { onClick(BookingEvent.CANCEL) })
        }
        if (booking.latitude != null && booking.longitude != null) {
            TravelGhostButton(textString = stringResource(R.string.lefo_navigator_header_reservation_detail), onClick = { onClick(BookingEvent.MAP) })
        }
        if (canAccessRMesse) {
            TravelGhostButton(textString = stringResource(R.string.rakutrv_rsv_detail_notice_title), onClick = { onClick(BookingEvent.MESSAGE) })
        }
    }
    booking.cancelUnavailableReason?.takeIf { booking.cancelable != true }?.let {
        TravelText(text = it, modifier = modifier, style = TravelTheme.typography.bodySmall)
    }
}

/** Charge per stay date, points and coupons used, and the total. */
@Composable
fun PriceDetailArea(booking: Booking3, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(vertical = TravelTheme.spacing.medium2).testTag("reservationDetailPrice")) {
        SectionTitle(stringResource(R.string.rsv_common_charge_breakdown_title))
        booking.dailyCharge?.filterNotNull()?.forEach { charge ->
            charge.total?.let { PriceRow(charge.stayDate?.toString() ?: "", it) }
        }
        booking.pointUsing?.let { PriceRow(stringResource(R.string.rsv_reservation_common_use_point), it) }
        booking.couponUsing?.let { PriceRow(stringResource(R.string.usedCoupon), it) }
        (booking.payCharge ?: booking.totalCharge)?.let { PriceRow(stringResource(R.string.total), it) }
    }
}

@Composable
private fun PriceRow(label: String, amount: Money) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        TravelText(text = label, style = TravelTheme.typography.bodySmall)
        TravelText(text = amount.format(YenSymbolAtEnd), style = TravelTheme.typography.bodySmall)
    }
}

/**
 * The cancel policy: each period with its rate, or the policy text when no periods are given. Its call form is the
 * code's (CancelPolicySection2; the restart form names the callbacks callPhoneNumber, navigateTo, toDefaultWebView);
 * no body names a tap for them, so the card draws none.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CancelPolicyCard(
    booking: Booking3,
    callPhoneNumber: (String) -> Unit,
    navigateTo: (String) -> Unit,
    modifier: Modifier = Modifier,
    toDefaultWebView: (String) -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium2).testTag("reservationDetailCancelPolicy")) {
        SectionTitle(stringResource(R.string.cancel_policy_plan_detail_cancel_policy_title))
        val policies = booking.cancelPolicyNew?.filterNotNull().orEmpty()
        policies.forEach { policy ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TravelText(text = policy.cancelPeriod ?: "", style = TravelTheme.typography.bodySmall)
                TravelText(
                    text = policy.cancelCharge?.format(YenSymbolAtEnd) ?: policy.cancelPercent?.let { "$it%" } ?: "",
                    style = TravelTheme.typography.bodySmall,
                )
            }
        }
        if (policies.isEmpty()) booking.cancelPolicy?.let { TravelText(text = it, style = TravelTheme.typography.bodySmall) }
    }
}

/** Points the booking earns: its button opens the code's point detail (PointDetailSheetContent); a point with a link opens it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EarnedPointInfoArea(booking: Booking3, modifier: Modifier = Modifier, onClick: (String) -> Unit) {
    var isPointSheetShown by remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth().padding(vertical = TravelTheme.spacing.medium2).testTag("reservationDetailPoints")) {
        SectionTitle(stringResource(R.string.point_up_earned_point_message))
        TravelGhostButton(textString = stringResource(R.string.reservation_point_detail_title), onClick = { isPointSheetShown = true })
    }
    if (isPointSheetShown) {
        ModalBottomSheet(
            onDismissRequest = { isPointSheetShown = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = TravelTheme.colors.canvasLow,
            dragHandle = null,
        ) {
            PointDetailSheetContent(booking.rakutenPoint, booking.pointInfos?.toImmutableList(), { url -> url?.let(onClick) }) {
                isPointSheetShown = false
            }
        }
    }
}

/** The hotel's conditions and notices: its button opens the code's notice sheet (NoticeSheetContent2). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConditionAndNoticeArea(notices: List<String>, modifier: Modifier = Modifier) {
    var isNoticeSheetShown by remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth().testTag("reservationDetailNotices")) {
        SectionTitle(stringResource(R.string.rakutrv_rsv_detail_notice))
        TravelGhostButton(textString = stringResource(R.string.rakutrv_rsv_detail_notice_title), onClick = { isNoticeSheetShown = true })
    }
    if (isNoticeSheetShown) {
        val scrollState = rememberScrollState()
        ModalBottomSheet(
            onDismissRequest = { isNoticeSheetShown = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = TravelTheme.colors.canvasLow,
            dragHandle = null,
        ) { NoticeSheetContent2({ isNoticeSheetShown = false }, scrollState, notices.toImmutableList())(this) }
    }
}

/**
 * Terms and conditions and privacy policy links. The code calls it with a modifier only (CancelPolicySection2), so it
 * opens its pages itself: the ones the code's other pair of these buttons opens (AccessInfoCards, ActionRunner 22/23).
 */
@Composable
fun LegalButtonsArea(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium2)) {
        TravelGhostButton(textString = stringResource(R.string.terms_and_condition), onClick = { actions.ActionRunner(context, 22).invoke() })
        TravelGhostButton(textString = stringResource(R.string.privacy_policy_text), onClick = { actions.ActionRunner(context, 23).invoke() })
    }
}

/** A coupon's apply state as its row shows it: applicable, applied, disabled, or none (not applicable or not loaded). */
private fun ApplicableState?.couponUiState(): CouponUiState = when (this) {
    ApplicableState.APPLICABLE -> CouponUiState.Applicable
    ApplicableState.APPLIED -> CouponUiState.Applied
    ApplicableState.DISABLE -> CouponUiState.Disable
    ApplicableState.UN_APPLICABLE, null -> CouponUiState.None
}
