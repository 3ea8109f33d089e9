/*
 * Shows the reservation list screen: filter chips, a year picker, the reservation list, a receipt
 * sheet and two coupon dialogs, or a sign-in prompt when no user info is present. The constructor
 * only holds what the caller passes in, and invoke reads those states during composition. User
 * actions go to the view model or the navigators, and their results come back through resultState,
 * detailState, the coupon states and the receipt flows, which recompose the screen. The caller
 * shares reservationTab, filterExpanded, historyState and isLoading with this code: the first two
 * are the open flags of the coupon and mobile coupon dialogs, and isLoading is written here.
 * Opening a receipt takes two steps: a detail load is requested, and the first booking of the
 * loaded detail is then shown.
 */
package app.reservation.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.ui2.HorizontalSpacer
import app.ui2.NotLoggedInScreen
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.Booking3
import app.reservation.data.PaymentStatus
import jp.co.valvilio.travel.andro.reservation.data.ReceiptHistory
import jp.co.valvilio.travel.andro.reservation.data.ReceiptHistoryState
import jp.co.valvilio.travel.andro.reservation.data.ReceiptIssueState
import app.reservation.data.ReservationDetail
import app.reservation.data.ReservationList
import app.reservation.data.ServiceType
import app.reservation.data.CouponUiState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.profile.models.UserInfo
import app.profile.models.NeedsMediation
import mapper.toBookingType
import app.reservation2.MyPageViewModel
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation

/**
 * All dependencies arrive through the constructor, and the class keeps no state of its own.
 * Screen-local state lives in remember blocks inside invoke, so it survives recomposition but is
 * lost when invoke leaves composition.
 */
class ReservationScreen2(
    val resultState: State<ComposeMarker>,
    val viewModel: MyPageViewModel,
    val navigator: SearchNavigation,
    val activity: BottomTabNavigator,
    val listState: State<Boolean>,
    val scrollState: LazyListState,
    val player: DestinationsNavigator,
    val loadingState: State<UserInfo?>,
    val reportActivity: AppCompatActivity,
    val coroutineScopeState: State<Collection<ServiceType>>,
    val loginState: State<PastPeriod>,
    val selectedBookingTypes: State<FilterModel>,
    val reservationDate: State<Boolean>,
    val reservationTab: MutableState<Boolean>,
    val filterExpanded: MutableState<Boolean>,
    val historyState: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val referenceId: String,
    val detailState: State<ComposeMarker?>,
    val context: Context,
    val isRefreshing: State<Boolean>,
    val errorTitle: String,
    val isErrorShown: State<Boolean>,
    val errorMessage: String,
    val couponState: State<ComposeMarker?>,
    val couponResult: State<ComposeMarker?>,
    val mobileCouponState: State<ComposeMarker?>,
    val mobileCouponResult: State<ComposeMarker?>
) {
  /**
   * The padding passed in is applied to the root column, so the content is inset by it.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke(innerPadding: PaddingValues) {
    // Reservation chosen for the coupon dialogs and the coupons already acquired per reservation
    val couponReservation = remember { mutableStateOf<String?>(null) }
    val mobileCouponReservation = remember { mutableStateOf<String?>(null) }
    // Each map is keyed by reservation id and passed to ReservationList. Entries are only added,
    // by a dialog's success callback, so a reservation stays marked Applied for as long as this
    // composition lives.
    val acquiredCoupons = remember { mutableStateOf<Map<String, CouponUiState>>(emptyMap()) }
    val acquiredMobileCoupons = remember { mutableStateOf<Map<String, CouponUiState>>(emptyMap()) }
    Column(
        modifier = Modifier
            .background(TravelTheme.colors.background)
            .fillMaxSize()
            .padding(innerPadding)
            .onGloballyPositioned { }
    )
  {
    
      // No user info yet means nobody is signed in: the sign-in prompt is shown.
      val isLoggedIn = loadingState.value == null
      if (isLoggedIn) {
          // Sign-in runs syncUser on the caller's coroutineScope with the activity. The outcome
          // returns through loadingState, not as a return value, and the screen switches branches
          // when that state changes.
          NotLoggedInScreen(
              loginPrompt = stringResource(2131886759),
              loginDescription = stringResource(2131886767),
              onLoginClick = {
                  coroutineScope.launch { viewModel.loginUseCase.syncUser(NeedsMediation(reportActivity, false)) }
              })
      } else {
              // One chip per ReservationFilter entry, in declaration order, each given as a pair
              // of label resource and icon.
              val chipOptions = ReservationFilter.entries.map { Pair(it.labelRes, it.icon) }
              val allOption = Pair(2131887730, null)
              // The service types pass through a set first, so equal types produce one chip. The
              // result is a list, though, so two types mapping to the same booking type still give
              // two chips.
              val serviceTypeChips = coroutineScopeState.value.toImmutableSet().map { serviceType ->
                  val type = serviceType.toBookingType()
                  Pair(type.stringRes, type.icon)
              }.toImmutableList()
              val showDateRangePicker = remember { mutableStateOf(false) }
              val displayYear = loginState.value.getDisplayYear()
              // remember keeps the user's pick across recompositions, and the effect below
              // overwrites it whenever displayYear changes. A year picked in the sheet therefore
              // lasts only until loginState yields a different display year.
              val selectedYear = remember { mutableStateOf(displayYear) }
              LaunchedEffect(
                  key1 = displayYear,
                  block = { selectedYear.value = displayYear })
              val isFilterEmpty = remember { mutableStateOf(false) }
              val showReceipt = remember { mutableStateOf(false) }
              val chipScrollState = rememberScrollState()
              Row(
                  modifier = Modifier
                      .horizontalScroll(chipScrollState)
                      .padding(vertical = TravelTheme.spacing.medium1),
                  verticalAlignment = Alignment.CenterVertically
              ) {
                  // The date range button is only offered outside the upcoming tab
                  val showDateRangeButton = selectedBookingTypes.value != FilterModel.UPCOMING
                  // The spacer and the date range button are added together, so the button is
                  // always preceded by medium1 spacing.
                  if (showDateRangeButton) {
                      HorizontalSpacer(SizeValue(TravelTheme.spacing.medium1))
                      InputButtonView(
                          { showDateRangePicker.value = true },
                          selectedYear.value,
                          Modifier
                              .height(40.dp)
                              .width(IntrinsicSize.Min)
                              .testTag("reservationDateRangeOptionButton")
                      )
                  }
                  // When the button precedes the chips, only a small gap separates them; with no
                  // button, the chips get medium1 spacing on both sides.
                  val chipsPadding = if (showDateRangeButton) {
                      PaddingValues(start = TravelTheme.spacing.small3, end = TravelTheme.spacing.medium1)
                  } else {
                      PaddingValues(horizontal = TravelTheme.spacing.medium1)
                  }
                  // The all chip clears selectedStatuses on the view model. A service chip's value
                  // is mapped back to its service type through ReservationFilter.serviceTypeOf
                  // before selectServiceType is called.
                  FilterChips(
                      allOption,
                      chipOptions.toImmutableList(),
                      serviceTypeChips,
                      { viewModel.selectedStatuses.value = emptySet() },
                      { viewModel.selectServiceType(ReservationFilter.serviceTypeOf(it)) },
                      Modifier.padding(chipsPadding)
                  )
              }
              // skipPartiallyExpanded makes the picker sheet open straight to full height.
              val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
              ReservationListChooseDateRangeScreen(
                  showDateRangePicker.value,
                  { showDateRangePicker.value = false },
                  { year, name ->
                      selectedYear.value = name
                      // The view model gets the year value, while the button shows the picker's
                      // display name.
                      viewModel.selectDate(year)
                  },
                  selectedYear.value,
                  sheetState,
                  Modifier.testTag("reservationChooseDateRangeModalBottomSheet")
              )
              // This flag links the reservation list's receipt callback to the detail handling
              // further down, because the detail arrives asynchronously.
              val receiptRequested = remember { mutableStateOf(false) }
              when (resultState.value) {
                  is CouponLoadedState -> {
                      // The payload of a loaded list result is expected to be a ReservationList;
                      // any other payload type would throw ClassCastException here.
                      val reservations = ((resultState.value as CouponLoadedState).pdf as ReservationList).reservations
                      if (reservations.isEmpty()) {
                          // isFilterEmpty is true only on the UPCOMING tab with no service chips.
                          // For example, UPCOMING with no service types gives true, while any
                          // other tab with no service types gives false.
                          isFilterEmpty.value =
                              selectedBookingTypes.value == FilterModel.UPCOMING && serviceTypeChips.isEmpty()
                          EmptyView(
                              isFilterEmpty.value,
                              { navigator.navigateToHotelDetail(it) },
                              { activity.navigateToHome() },
                              { viewModel.clearFilters() }
                          )
                      } else {
                          // Bring the list back to the top when a new result arrives
                          LaunchedEffect(key1 = resultState.value) {
                              // The effect is keyed on the result, so each new result can scroll
                              // once, and only while listState is true.
                              if (listState.value) {
                                  scrollState.scrollToItem(0)
                              }
                          }
                          ReservationList(
                              scrollState,
                              acquiredMobileCoupons.value.toImmutableMap(),
                              acquiredCoupons.value.toImmutableMap(),
                              selectedBookingTypes.value,
                              reservations.toImmutableList(),
                              { player.navigate(it) },
                              viewModel.config,
                              { navigator.openPlanDetail(it) },
                              { navigator.navigateToHotelDetail(it) },
                              reservationDate.value,
                              { viewModel.loadNextPage() },
                              { reservationId ->
                                  couponReservation.value = reservationId
                                  // Setting reservationTab opens CouponDialog, since that same
                                  // state is passed below as the dialog's open flag.
                                  reservationTab.value = true
                                  viewModel.loadCoupons(reservationId)
                              },
                              { reservationId ->
                                  mobileCouponReservation.value = reservationId
                                  // filterExpanded plays the same role for MobileCouponDialog.
                                  filterExpanded.value = true
                                  viewModel.reloadMobileCoupons(reservationId)
                              },
                              { reservationId, reservationType ->
                                  viewModel.loadReservationDetail(reservationId, reservationType)
                                  // The flag is set after the detail load starts, and the block
                                  // below then waits for detailState to hold a loaded result.
                                  receiptRequested.value = true
                              },
                              { historyState.value = it },
                              { viewModel.cancelReservation(it) },
                              { viewModel.getLleInfo(it) },
                              viewModel.remoteConfig.getString("amadeus_switch_date")
                          )
                      }
                  }
                  is ErrorState -> {
                      // isLoading is written during composition, so it tracks whichever branch the
                      // current result selects.
                      isLoading.value = false
                      LaunchedEffect(key1 = resultState.value) {
                          // The snackbar uses referenceId as its text. Because it runs on the
                          // caller's scope, it is not tied to this effect's own coroutine.
                          coroutineScope.launch { snackbarHostState.showSnackbar(referenceId) }
                      }
                  }
                  is CouponRequest -> {
                      Box(modifier = Modifier.fillMaxSize()) {
                          TravelLoading(
                              modifier = Modifier.align(Alignment.Center),
                              iconSize = TravelTheme.iconSize.extraLarge1
                          )
                      }
                      // While the request is pending, the spinner fills the column and the
                      // caller's isLoading flag stays true.
                      isLoading.value = true
                  }
              }
              val receiptReservation = remember { mutableStateOf<Booking3?>(null) }
              // Once the requested detail is loaded, open the receipt for its first booking
              if (receiptRequested.value) {
                  // An error or pending detail leaves receiptRequested set, so the check repeats
                  // on later recompositions. A loaded detail clears it even when it has no
                  // bookings, and in that case no sheet opens.
                  when (detailState.value) {
                      is CouponLoadedState -> {
                          ((detailState.value as CouponLoadedState).pdf as ReservationDetail).body
                              ?.bookings
                              ?.firstOrNull()
                              ?.let {
                                  // Only the first booking of the detail is used for the receipt.
                                  showReceipt.value = true
                                  receiptReservation.value = it
                              }
                          receiptRequested.value = false
                      }
                      is ErrorState, is CouponRequest -> Unit
                  }
              }
              if (showReceipt.value) {
                  val reservation = receiptReservation.value
                  if (reservation != null) {
                      val reservationNumber = reservation.bookingId
                      // This list is remembered inside the showReceipt branch, so it starts empty
                      // again each time the sheet reopens.
                      val receiptHistories = remember { mutableStateOf(emptyList<ReceiptHistory>()) }
                      val receiptHistoryState =
                          viewModel.receiptHistoryFlow.collectAsStateWithLifecycle(ReceiptHistoryState.Idle)
                      LaunchedEffect(key1 = receiptHistoryState.value) {
                          val state = receiptHistoryState.value
                          if (state is ReceiptHistoryState.Loaded) {
                              // Histories are looked up by booking id, and a booking with no entry
                              // yields an empty list instead of null.
                              receiptHistories.value = state.histories[reservationNumber].orEmpty()
                          }
                      }
                      val receiptIssueState =
                          viewModel.receiptIssueFlow.collectAsStateWithLifecycle(ReceiptIssueState.Idle)
                      // The receiver-name history of this booking is asked once the sheet opens.
                      LaunchedEffect(reservationNumber) { viewModel.loadReceiptHistory(reservationNumber) }
                      // A null receiptIssued counts as not issued, both here and in the first
                      // ReceiptScreen argument.
                      val isReceiptIssued = reservation.receiptIssued ?: false
                      val receiptErrorMessage = stringResource(2131886751)
                      val receiptMode = remember {
                          // An issued receipt starts in DOWNLOAD_LOADING and is fetched by the
                          // effect below; any other booking starts in ISSUE and waits for the
                          // user.
                          mutableStateOf(if (isReceiptIssued) ReceiptState.DOWNLOAD_LOADING else ReceiptState.ISSUE)
                      }
                      LaunchedEffect(key1 = receiptIssueState.value) {
                          // Keyed on the issue state, so each Issued or Failed result is handled
                          // once: Issued saves the PDF that the receipt view loads, Failed closes
                          // the sheet and reports the error.
                          when (val issue = receiptIssueState.value) {
                              is ReceiptIssueState.Issued -> {
                                  // The PDF is written before the mode changes, so the receipt
                                  // view finds it by the time it switches to RECEIPT.
                                  saveReceiptPdf(context, issue.receipt.body.receiptData)
                                  receiptMode.value = ReceiptState.RECEIPT
                              }
                              is ReceiptIssueState.Failed -> {
                                  showReceipt.value = false
                                  snackbarHostState.showSnackbar(receiptErrorMessage)
                              }
                              else -> Unit
                          }
                      }
                      LaunchedEffect(reservationNumber) {
                          // The mode check stops the call when the mode is no longer
                          // DOWNLOAD_LOADING by the time the effect runs.
                          if (isReceiptIssued && receiptMode.value == ReceiptState.DOWNLOAD_LOADING) {
                              // Runs once when the sheet opens for a booking, asking for the
                              // receipt with neither an addressee nor a history entry.
                              viewModel.issueReceipt(reservation.bookingId, null, null)
                          }
                      }
                      // The issue callback receives isIssue, the addressee and a history entry.
                      // true moves to DOWNLOAD_LOADING and issues with the addressee and history,
                      // false returns to ISSUE without calling the view model, and a finished
                      // download moves to DOWNLOAD.
                      ReceiptScreen(
                          reservation.receiptIssued ?: false,
                          reservation.paymentStatus == PaymentStatus.PAID,
                          receiptHistories.value.map { it.receiverName }.toImmutableList(),
                          receiptMode.value,
                          { viewModel.loadReceiptHistory(reservationNumber) },
                          { isIssue, addressee, history ->
                              receiptMode.value = if (isIssue) ReceiptState.DOWNLOAD_LOADING else ReceiptState.ISSUE
                              if (isIssue) viewModel.issueReceipt(reservation.bookingId, addressee, history)
                          },
                          { receiptMode.value = ReceiptState.DOWNLOAD },
                          onCloseToReset = { showReceipt.value = false }
                      )
                  }
              }
          }
      }
      // Keyed on the flag's value, so the errorTitle snackbar shows once each time isRefreshing
      // turns true, not on every recomposition.
      LaunchedEffect(key1 = isRefreshing.value) {
          if (isRefreshing.value) {
              isLoading.value = false
              coroutineScope.launch { snackbarHostState.showSnackbar(errorTitle) }
          }
      }
      // Same pattern for isErrorShown, which shows errorMessage and also clears isLoading.
      LaunchedEffect(key1 = isErrorShown.value) {
          if (isErrorShown.value) {
              isLoading.value = false
              coroutineScope.launch { snackbarHostState.showSnackbar(errorMessage) }
          }
      }
      // Both coupon dialogs report failures through this single error dialog and its message.
      val showErrorDialog = remember { mutableStateOf(false) }
      val errorDialogMessage = remember { mutableStateOf<String?>(null) }
      ShowErrorDialog(
          showErrorDialog.value,
          errorDialogMessage.value,
          { showErrorDialog.value = false }
      )
      // On failure the coupon dialog is closed before the error dialog opens, so only one dialog
      // is visible. Success marks the chosen reservation Applied, and dismissal clears the chosen
      // reservation and the view model's coupon.
      CouponDialog(
          { message ->
              reservationTab.value = false
              errorDialogMessage.value = message
              showErrorDialog.value = true
          },
          {
              // If no reservation is chosen, the success callback changes nothing.
              couponReservation.value?.let { acquiredCoupons.value = acquiredCoupons.value + (it to CouponUiState.Applied) }
          },
          reservationTab.value,
          {
              reservationTab.value = false
              couponReservation.value = null
              viewModel.clearCoupon()
          },
          { viewModel.acquireCoupon() },
          couponState.value,
          couponResult.value,
          { reservationId, couponCode, price -> viewModel.applyCoupon(reservationId, couponCode, price) }
      )
      // Mirrors CouponDialog, using filterExpanded, mobileCouponReservation and the view model's
      // mobile coupon calls.
      MobileCouponDialog(
          { message ->
              filterExpanded.value = false
              errorDialogMessage.value = message
              showErrorDialog.value = true
          },
          {
              mobileCouponReservation.value?.let {
                  // The new map replaces the old one instead of mutating it, so the state change
                  // recomposes the list with the mark.
                  acquiredMobileCoupons.value = acquiredMobileCoupons.value + (it to CouponUiState.Applied)
              }
          },
          filterExpanded.value,
          {
              filterExpanded.value = false
              mobileCouponReservation.value = null
              viewModel.clearMobileCoupon()
          },
          { viewModel.acquireMobileCoupon() },
          mobileCouponState.value,
          mobileCouponResult.value,
          { reservationId, couponCode, price -> viewModel.applyMobileCoupon(reservationId, couponCode, price) }
      )
  }

}
