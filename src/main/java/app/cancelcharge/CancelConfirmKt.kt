/*
 * Builds the reservation cancellation confirmation screen in Jetpack Compose. CancelConfirmScreen
 * collects the view model's flows and turns their states into one shared loading flag, error
 * snackbars and a partial-cancel alert. Once both booking and format data are non-null, it renders
 * CancelConfirmContent. That composable stacks the notice, room-plan, price, payment and reason
 * sections in a scrollable column above a fixed cancel button. The button opens a confirm dialog,
 * and confirming passes the selected reason up to viewModel.cancelReservation, whose cancelStatus
 * then drives navigation back or the alert; the selected reason lives in CancelConfirmContent and
 * flows down to CancellationReason and its sheet, which report choices back through callbacks.
 */
package app.cancelcharge

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import app.reservation.CancelConfirmScreenDestination
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerInformation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRadioButton
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Arrow
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronLeft
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.reservation.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.reservation.data.Booking3 as BookingInfo
import app.reservation.data.CancelPayment as BookingPrice
import app.reservation.data.CreditCardPayment2 as CreditCardPayment
import app.reservation.data.CancelPolicy2 as PriceDetail
import app.reservation.data.ReservationType
import model.RoomPlan
import app.rpc.args.ReservationCancelResultArgs
import app.rpc.args.SearchNavigation
import payment.isOnSitePayment
import app.reservation2.CancelFormatData as CancelConfirmFormatData
import viewmodel.CancelConfirmUiState
import viewmodel.CancelConfirmViewModel
import viewmodel.ReservationCancelState
import navargs.DefaultWebViewData
import app.ui2.UrlLoad

/**
 * Preview value that TestNotificationContent treats as "no notice". An index equal to it makes
 * showNotice false, and any other index makes it true.
 */
const val DEFAULT_INDEX = 0

/**
 * Stateless except for the selected reason and the dialog visibility it remembers itself.
 * onCancelReasonReturn is called only from the dialog's confirm action, with the reason selected
 * at that moment, or "" if the user never picked one.
 */
@Composable
internal fun CancelConfirmContent(
    bookingInfo: BookingInfo,
    isCancellable: Boolean,
    contentFormatData: CancelConfirmFormatData,
    showNotice: Boolean,
    cancelReason: String?,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    callPhoneNumber: (String) -> Unit,
    modifier: Modifier = Modifier,
    onCancelReasonReturn: (reason: String) -> Unit,
) {
    // The free-cancel flag is reused as PaymentMethod's isPaymentSame. When cancellation is free,
    // PaymentMethod hides its on-site labels and changes which divider, refund and link texts
    // apply.
    val isPaymentSame = contentFormatData.isFreeCancel
    // noticeMessage in the format data is a string resource id resolved here. The cancelReason
    // parameter, by contrast, already arrives as text.
    val noticeMessage = stringResource(contentFormatData.noticeMessage)
    // Held with remember, so it survives recomposition but starts empty whenever this content
    // enters composition again.
    var cancelReasonResult by remember { mutableStateOf("") }
    val colors = TravelTheme.colors

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.canvasLow)
    ) {
        // takeIf yields null for a null or empty reason, so nothing is composed in that case.
        // Otherwise the banner animates in and out with showNotice; CancelConfirmScreen derives
        // both values from the same noticeMessage, so they agree.
        cancelReason.takeIf { !it.isNullOrEmpty() }?.let {
            AnimatedVisibility(visible = showNotice) {
                TravelNotificationBannerInformation(it, BannerStyle.MediumPadded)
            }
        }
        // weight(1f) gives the sections all height left over after the banner and the button area.
        // This keeps the cancel button pinned below the scrolling part.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The format-data notice banner is always composed here. showNotice only changes its
            // top padding.
            NotificationContent(
                showNotice = showNotice,
                noticeMessage = noticeMessage,
                modifier = Modifier
                    .testTag("cancelConfirmNotificationMessageArea"),
            )

            // Shows the booking's room/plan lines. How many lines appear depends on isCancellable
            // and on the expand state inside CancellationContent.
            CancellationContent(
                isCancellable = isCancellable,
                bookingInfo = bookingInfo,
            )

            // PriceContent
            val detail = bookingInfo.priceDetails?.filterNotNull()?.toImmutableList() ?: persistentListOf()
            // priceBreakdown receives the booking's price details with null entries dropped, or an
            // empty persistent list when the whole list is null. chargeIndex receives the fee
            // percentage from the format data.
            PriceContent(
                cancelFeeState = contentFormatData.cancelFeeState,
                chargeIndex = contentFormatData.cancelFeePercent,
                cancelFeeCharge = contentFormatData.cancelFeeCharge,
                priceBreakdown = detail,
                priceLabel = bookingInfo.priceLabel,
                isRefundable = bookingInfo.refundable,
                currencyCode = bookingInfo.currencyCode,
                priceStyle = bookingInfo.bookingPrice,
                bookingStatus = bookingInfo.bookingStatus,
                callPhoneNumber = callPhoneNumber,
            )

            // PaymentMethod
            PaymentMethod(
                isCancellable = isCancellable,
                isPaymentSame = isPaymentSame,
                bookingInfo = bookingInfo,
                toDefaultWebView = toDefaultWebView,
            )

            // CancellationReason
            CancellationReason(
                cancelReason = cancelReasonResult,
            ) {
                // The sheet's close icon also reports the current reason, so closing without a
                // choice leaves this value unchanged.
                cancelReasonResult = it
            }
        }

        // Button area
        val showDialog = remember { mutableStateOf(false) }
        // The button area sits outside the scrolling column and gets a top shadow, so it stays
        // visible while the sections scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(TravelTheme.shadow.topShadow)
                .background(TravelTheme.colors.canvasLow)
        ) {
            // Tapping here only opens the confirm dialog. No cancellation request starts until the
            // dialog's confirm button is pressed.
            TravelFilledButton(
                textString = stringResource(id = R.string.common_cta_cancel),
                onClick = {
                    showDialog.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.medium2),
                size = ButtonSize.Large,
            )
        }

        // The dialog is a plain composable placed as the last child of this Column, not a separate
        // window. Both actions hide it first; only confirm forwards the reason.
        AnimatedVisibility(
            visible = showDialog.value,
        ) {
            ReservationCancelDialogContent(
                onClose = {
                    showDialog.value = false
                },
                onCancel = {
                    showDialog.value = false
                    onCancelReasonReturn(cancelReasonResult)
                }
            )
        }
    }
}

/**
 * Entry composable for the destination. The view model comes from Hilt's assisted factory, created
 * with reservationId and isCancellable. Page-data and cancel-status states are mapped to UI
 * effects on every composition before the scaffold is drawn.
 */
@Composable
fun CancelConfirmScreen(
    navigator: DestinationsNavigator,
    reservationId: String,
    isCancellable: Boolean,
    externalNavigator: SearchNavigation,
    resultNavigator: ResultBackNavigator<ReservationCancelResultArgs>,
    resultArgs: ResultRecipient<CancelConfirmScreenDestination, ReservationCancelResultArgs>,
    modifier: Modifier = Modifier,
    viewModel: CancelConfirmViewModel = hiltViewModel<CancelConfirmViewModel, CancelConfirmViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(reservationId, isCancellable)
        }
    ),
) {
    // Any result delivered to this screen from CancelConfirmScreenDestination is forwarded
    // unchanged to the previous screen through resultNavigator.
    resultArgs.onResult { result ->
        resultNavigator.navigateBack(result)
    }
    val cancelDataFlow by viewModel.cancelDataFlow.collectAsStateWithLifecycle()
    val currentCancelStatus by viewModel.cancelStatus.collectAsStateWithLifecycle()
    // Both this and contentFormatData start as null until their flows emit. Until both are
    // non-null, only the top bar, the snackbar host and possibly the spinner are drawn.
    val bookingInfo by viewModel.bookingInfo.collectAsStateWithLifecycle(initialValue = null)
    val contentFormatData by viewModel.contentFormatData.collectAsStateWithLifecycle(initialValue = null)
    // Shared by both when blocks below. The second block runs after the first in each composition,
    // so the cancel status wins whenever it sets the flag. Example: page data Success (false) then
    // cancel status Loading (true) leaves the spinner showing and the back arrow disabled.
    val isLoading = remember { mutableStateOf(false) }
    // Set by a Failure that carries a message, and cleared by either action of the alert dialog.
    val partialCancelAlert = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeMessage by viewModel.noticeMessage.collectAsStateWithLifecycle(initialValue = null)
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    // Binding the subject to a local val lets the Error branch smart-cast and read dataFlow.error.
    when (val dataFlow = cancelDataFlow) {
        is CancelConfirmUiState.Loading -> {
            setFlag(isLoading, true)
        }

        is CancelConfirmUiState.Success -> {
            setFlag(isLoading, false)
        }

        is CancelConfirmUiState.Error -> {
            setFlag(isLoading, false)
            // Keyed on the error value, so the snackbar shows once per distinct error rather than
            // on every recomposition.
            LaunchedEffect(dataFlow.error) {
                snackbarHostState.showSnackbar(context.getString(R.string.common_error_message))
            }
        }
    }

    // currentCancelStatus is a delegated property and cannot be smart-cast. That is why the
    // Failure branch casts explicitly.
    when (currentCancelStatus) {
        is ReservationCancelState.Loading -> {
            setFlag(isLoading, true)
        }

        is ReservationCancelState.Success -> {
            setFlag(isLoading, false)
            // Called directly from composition whenever the status is Success. It returns the
            // reservation id with ReservationType.INACTIVITY to the previous screen.
            resultNavigator.navigateBack(ReservationCancelResultArgs(reservationId, ReservationType.INACTIVITY))
        }

        is ReservationCancelState.Failure -> {
            setFlag(isLoading, false)
            val message = (currentCancelStatus as ReservationCancelState.Failure).message
            // A non-empty failure message opens the partial-cancel alert, whose confirm calls
            // confirmPartialCancel; the message text itself is not displayed. A null or empty
            // message falls back to the generic error snackbar.
            if (!message.isNullOrEmpty()) {
                // Keyed on the message, so a different message re-opens the alert. The same
                // message does not re-trigger while this branch stays in composition.
                LaunchedEffect(message) {
                    partialCancelAlert.value = true
                }
            } else {
                // The Unit key runs the effect once per entry into this branch. Leaving the
                // Failure state and returning to it shows the snackbar again.
                LaunchedEffect(key1 = Unit) {
                    snackbarHostState.showSnackbar(context.getString(R.string.common_error_message))
                }
            }
        }

        is ReservationCancelState.Error -> {
            setFlag(isLoading, false)
            // Shows the generic error once each time the status enters Error, for the same
            // Unit-key reason as the Failure fallback.
            LaunchedEffect(key1 = Unit) {
                snackbarHostState.showSnackbar(context.getString(R.string.common_error_message))
            }
        }

        is ReservationCancelState.Idle -> {
        }
    }

    // Going back runs through the TopBar arrow, which calls navigator.navigateUp.
    TravelScaffold(
        modifier = modifier,
        pageVisitEvent = { PageVisitEvent("Account", "Dom_htl", "CancelConfirm", "") },
        topBar = {
            TopBar(isLoading.value) {
                // The TopBar arrow is disabled while isLoading is true, so this runs only when
                // neither flow reports loading.
                navigator.navigateUp()
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = TravelTheme.colors.canvasLow,
    ) { paddingValues ->
        val booking = bookingInfo
        // The delegated states are copied into locals so the null check below can smart-cast them
        // to non-null.
        val formatData = contentFormatData
        Box(modifier = Modifier.padding(paddingValues)) {
            if (booking != null && formatData != null) {
                // The reason lambda calls viewModel.cancelReservation, whose progress comes back
                // through cancelStatus above. callPhoneNumber does not dial; it copies the number
                // to the clipboard.
                CancelConfirmContent(
                    bookingInfo = booking,
                    isCancellable = isCancellable,
                    contentFormatData = formatData,
                    showNotice = !noticeMessage.isNullOrEmpty(),
                    cancelReason = noticeMessage,
                    toDefaultWebView = { params ->
                        externalNavigator.navigateToHotelDetail(params)
                    },
                    callPhoneNumber = { number ->
                        clipboardManager.setText(AnnotatedString(number))
                        coroutineScope.launch {
                            // showSnackbar suspends until the snackbar is dismissed, so it runs in
                            // the remembered scope rather than in the click handler. The text
                            // shown is the copied number itself.
                            snackbarHostState.showSnackbar(number)
                        }
                    },
                ) { reasonStr ->
                    viewModel.cancelReservation(reasonStr)
                }
            }
            // The partial-cancel alert reuses the first confirm dialog, with the same texts. Box
            // draws later children above earlier ones, so the alert appears over the content.
            if (partialCancelAlert.value) {
                ReservationCancelDialogContent(
                    onClose = {
                        partialCancelAlert.value = false
                    },
                    onCancel = {
                        partialCancelAlert.value = false
                        viewModel.confirmPartialCancel()
                    }
                )
            }
            // Drawn last so the spinner sits centered above the content and any alert.
            if (isLoading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * When isCancellable is true, a single RoomPlan is built from the booking's room and plan.
 * Otherwise roomPlans is listed, collapsed to the first three until expanded. Example: with 5
 * plans, 3 are shown with a "more" button, and tapping it shows all 5 with "show less". Exactly 3
 * plans show all three with no button; null roomPlans gives an empty card.
 */
@Composable
internal fun CancellationContent(
    isCancellable: Boolean,
    bookingInfo: BookingInfo,
    modifier: Modifier = Modifier,
) {
    val isExpanded = remember { mutableStateOf(false) }
    val list = if (isCancellable) {
        listOf(RoomPlan(bookingInfo.room, bookingInfo.plan))
    } else {
        bookingInfo.roomPlans?.let { sccList ->
            if (sccList.size > 3 && !isExpanded.value) {
                sccList.subList(0, 3)
            } else {
                sccList
            }
        }
    }
    val spacing = TravelTheme.spacing
    TravelCard(
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(spacing.medium1),
            ) {
                val colors = TravelTheme.colors
                val typography = TravelTheme.typography
                // Each line is the item's toString(), so the shown text depends entirely on
                // RoomPlan's toString.
                list?.forEach { item ->
                    TravelText(item.toString(), Modifier.fillMaxWidth(), colors.onCanvasPrimary, typography.bodyMedium)
                }
                // Mirrors the collapse rule above. A null roomPlans counts as size 0, so the
                // button stays hidden.
                if (!isCancellable && (bookingInfo.roomPlans?.size ?: 0) > 3) {
                    TravelGhostButton(
                        textString = stringResource(
                            if (isExpanded.value) R.string.common_text_label_show_less else R.string.hotel_more_facility_button
                        ),
                        onClick = {
                            isExpanded.value = !isExpanded.value
                        },
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.Default,
                    )
                }
            }
        },
        modifier = Modifier
            .padding(start = spacing.medium2, top = spacing.medium2, end = spacing.medium2)
            .then(modifier),
        shadow = TravelTheme.shadow.none,
        contentPadding = PaddingValues(spacing.medium1),
    )
}

/**
 * Shows a title and a tappable field. The field holds the placeholder in the placeholder colour
 * while cancelReason is empty, and the reason itself once chosen. Only the sheet visibility is
 * held here; the selected value is owned by the caller and arrives back through cancelReason.
 */
@Composable
internal fun CancellationReason(cancelReason: String, modifier: Modifier = Modifier, onSelectedCancelReason: (String) -> Unit) {
    val isSheetVisible = remember { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        val spacing = TravelTheme.spacing
        val colors = TravelTheme.colors
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = spacing.small3,
            color = colors.canvasHigh,
        )

        TravelText(
            stringResource(R.string.cancel_request_reason_title),
            Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.medium2,
                    top = spacing.medium3,
                    end = spacing.medium2,
                ),
            colors.onCanvasPrimary,
            TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        // Modifier order matters. The outer padding is a margin outside the border, the
        // background, border and click area cover the bordered box, and the trailing small3
        // padding sits inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.medium2,
                    top = spacing.medium2,
                    end = spacing.medium2,
                    bottom = spacing.medium3,
                )
                .background(colors.canvasLow, TravelTheme.radius.medium)
                .border(1.dp, colors.outline, TravelTheme.radius.medium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // With indication = null, no ripple is drawn on tap.
                    isSheetVisible.value = true
                }
                .padding(spacing.small3)
                .testTag("cancelConfirmCancellationReasonBtn"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TravelText(
                if (cancelReason.isEmpty()) {
                    stringResource(R.string.cancel_request_reason_dropdown_label)
                } else {
                    cancelReason
                },
                Modifier
                    .wrapContentSize()
                    .testTag("cancelConfirmCancellationReasonLabel"),
                if (cancelReason.isEmpty()) colors.onCanvasPlaceHolder else colors.onCanvasPrimary,
                TravelTheme.typography.bodyMedium,
            )
            TravelIcon(
                IconResource.ImageVector(Icons.Filled.Arrow),
                Modifier
                    .wrapContentSize()
                    .padding(start = 6.dp),
                size = TravelTheme.iconSize.medium1,
                tint = colors.onCanvasPrimary,
            )
        }

        // The sheet is composed inline inside this Column, below the field, rather than as a
        // modal.
        AnimatedVisibility(visible = isSheetVisible.value) {
            // The choice is reported first, then the sheet is hidden. This applies whether an
            // option or the close icon triggered it.
            CancellationReasonSheetContent(cancelReason = cancelReason) { reason ->
                onSelectedCancelReason(reason)
                isSheetVisible.value = false
            }
        }
    }
}

/**
 * Offers five fixed reasons from string resources. Every exit goes through onSelectedCancelReason:
 * an option reports its text, and the close icon re-reports the current cancelReason unchanged. A
 * radio shows as selected only when its text equals cancelReason exactly.
 */
@Composable
internal fun CancellationReasonSheetContent(cancelReason: String, modifier: Modifier = Modifier, onSelectedCancelReason: (String) -> Unit) {
    val options = listOf(
        stringResource(id = R.string.cancel_request_reason_dropdown_item_01),
        stringResource(id = R.string.cancel_request_reason_dropdown_item_02),
        stringResource(id = R.string.cancel_request_reason_dropdown_item_03),
        stringResource(id = R.string.cancel_request_reason_dropdown_item_04),
        stringResource(id = R.string.cancel_request_reason_dropdown_item_05)
    )
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val spacing = TravelTheme.spacing
        val colors = TravelTheme.colors
        // Header layout: the drag handle is top-centred, the title bottom-centred and the close
        // icon end-centred, in a box at least extraLarge1 tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = spacing.extraLarge1)
                .padding(horizontal = spacing.medium2),
        ) {
            // Drag handle
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopCenter)
            ) {
                VerticalSpacer(SizeValue(spacing.small3))
                TravelSurface(
                    color = colors.outline,
                    shape = RoundedCornerShape(100),
                ) {
                    // RoundedCornerShape(100) uses the percent overload, so this 40 by 4 dp bar
                    // gets fully rounded ends.
                    Box(modifier = Modifier.size(width = 40.dp, height = 4.dp))
                }
            }
            TravelText(
                stringResource(R.string.cancel_request_reason_title),
                Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp),
                colors.onCanvasPrimary,
                TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center,
            )
            TravelIcon(
                IconResource.ImageVector(Icons.Outlined.Close),
                Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Closing reports the existing reason, so the caller keeps its value and
                        // hides the sheet through the same path as a selection.
                        onSelectedCancelReason(cancelReason)
                    }
                    .testTag("cancelConfirmCancellationReasonBottomSheetCloseBtn"),
                size = TravelTheme.iconSize.large1,
                tint = colors.onCanvasPrimary,
            )
        }

        // The whole row and its radio button call the same callback with the option text, so
        // either tap selects that option.
        options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        onSelectedCancelReason(option)
                    }
                    .heightIn(min = 60.dp)
                    .padding(TravelTheme.spacing.medium2)
                    .testTag("cancelConfirmCancellationReasonItem$option"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TravelText(
                    option,
                    Modifier.weight(1f),
                    TravelTheme.colors.onCanvasPrimary,
                    TravelTheme.typography.bodyMedium.copy(textAlign = TextAlign.Start),
                )
                TravelRadioButton(
                    option == cancelReason,
                    option,
                    { onSelectedCancelReason(option) },
                    Modifier
                        .padding(start = TravelTheme.spacing.medium1, end = TravelTheme.spacing.small2)
                        .size(20.dp)
                        .testTag("cancelConfirmCancellationReasonItemRadio$option"),
                )
            }
            // Compared by value, so no divider follows the final option. An earlier option with
            // the same text as the last would also skip its divider.
            if (option != options.last()) {
                TravelDivider(Modifier.padding(horizontal = TravelTheme.spacing.medium2))
            }
        }
        Spacer(modifier = Modifier.height(46.dp))
    }
}

/**
 * Always shows the banner with noticeMessage. The top padding is medium3 when showNotice is false
 * and 0 when the reason banner above is shown.
 */
@Composable
internal fun NotificationContent(showNotice: Boolean, noticeMessage: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = if (showNotice) 0.dp else TravelTheme.spacing.medium3)
    ) {
        TravelNotificationBannerInformation(noticeMessage, BannerStyle.MediumPadded)
    }
}

/**
 * Each block's visibility is derived from paymentType() and isPaymentSame. Example: an on-site
 * payment with isPaymentSame false shows the divider, info label, note label and spacer, with no
 * card blocks. The same payment with isPaymentSame true shows nothing. A null paymentType with
 * isPaymentSame false shows only the divider and spacer.
 */
@Composable
internal fun PaymentMethod(
    isCancellable: Boolean,
    isPaymentSame: Boolean,
    bookingInfo: BookingInfo,
    modifier: Modifier = Modifier,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
) {
    Column(
        modifier = modifier
            .testTag("cancelConfirmPaymentMethodArea")
    ) {
        // Uses the same condition as the spacer at the end, so the two always appear together.
        AnimatedVisibility(
            bookingInfo.paymentType().let { it != null && !it.isOnSitePayment() }
                    || isPaymentSame.not()
        ) {
            CancelDivider()
        }

        // Shown for on-site payments that are not free, and for any CreditCardPayment.
        AnimatedVisibility(
            (bookingInfo.paymentType().let { it != null && it.isOnSitePayment() }
                    && isPaymentSame.not()
                    ) || bookingInfo.paymentType() is CreditCardPayment
        ) {
            CancelInfoLabel()
        }

        AnimatedVisibility(bookingInfo.paymentType() is CreditCardPayment) {
            CancelPaymentMethod(hotel = bookingInfo)
        }

        val creditCardInfo = bookingInfo.creditCardInfo
        val cardType = creditCardInfo?.cardType
        // Card details need both creditCardInfo and its cardType to be non-null; otherwise they
        // are omitted even for card payments. The locals allow smart casts, and because this check
        // sits outside AnimatedVisibility, changes to these fields appear without animation.
        if (creditCardInfo != null && cardType != null) {
            AnimatedVisibility(bookingInfo.paymentType() is CreditCardPayment) {
                CardInfoContent(
                    cardBrand = cardType,
                    cardNumber = creditCardInfo.cardNumber,
                    expireDate = creditCardInfo.expiration,
                )
            }
        }

        AnimatedVisibility(bookingInfo.paymentType() is CreditCardPayment) {
            // Receives isCancellable and isPaymentSame unchanged, together with the whole booking.
            RefundContent(isCancellable, bookingInfo, isPaymentSame)
        }

        AnimatedVisibility(
            bookingInfo.paymentType().let { it != null && it.isOnSitePayment() }
                    && isPaymentSame.not()
        ) {
            CancelNoteLabel()
        }

        AnimatedVisibility(bookingInfo.paymentType() is CreditCardPayment) {
            CancelConfirmDivider()
        }

        // Only for non-null, non-on-site payment types. Links open in the default web view as
        // DefaultWebViewData(null, UrlLoad(link)), and useAlternateText follows isPaymentSame.
        AnimatedVisibility(bookingInfo.paymentType().let { it != null && !it.isOnSitePayment() }) {
            CancellationContent(
                onLinkClick = { link -> toDefaultWebView(DefaultWebViewData(null, UrlLoad(link))) },
                useAlternateText = isPaymentSame,
            )
        }

        AnimatedVisibility(
            bookingInfo.paymentType().let { it != null && !it.isOnSitePayment() }
                    || isPaymentSame.not()
        ) {
            CancelConfirmSpacer()
        }
    }
}

/**
 * Shows the price header, the fee label matching cancelFeeState (at most one of the four below),
 * and a button that opens the price-detail sheet. The OptIn covers rememberModalBottomSheetState.
 * chargeIndex is the fee percentage shown by CancelChargeLabel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PriceContent(
    cancelFeeState: CancelFeeState,
    chargeIndex: Int,
    cancelFeeCharge: Money,
    priceBreakdown: ImmutableList<PriceDetail>?,
    priceLabel: String?,
    isRefundable: Boolean?,
    currencyCode: String?,
    priceStyle: BookingPrice?,
    bookingStatus: BookingStatus?,
    callPhoneNumber: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isBottomSheetVisible = remember { mutableStateOf(false) }
    val typography = TravelTheme.typography
    val spacing = TravelTheme.spacing
    val colors = TravelTheme.colors
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = spacing.medium2)
            .testTag("cancelConfirmPriceArea")
    ) {
        TravelText(
            stringResource(R.string.common_title_price),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium2),
            colors.onCanvasPrimary,
            typography.bodySmall,
        )
        // A.キャンセル料なし
        // B.複数料率
        // C.割合
        // D.単一料金
        AnimatedVisibility(cancelFeeState == CancelFeeState.NO_CANCELLATION_FEE) { FreeCancelLabel() }
        AnimatedVisibility(cancelFeeState == CancelFeeState.MULTIPLE_RATE) { RateLabel() }
        AnimatedVisibility(cancelFeeState == CancelFeeState.WITH_PERCENT) { CancelChargeLabel(chargeIndex) }
        AnimatedVisibility(cancelFeeState == CancelFeeState.WITH_CHARGE) { CancelChargePriceLabel(cancelFeeCharge) }
        TravelGhostButton(
            textString = stringResource(R.string.common_cta_price_detail),
            onClick = {
                isBottomSheetVisible.value = true
            },
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = spacing.medium2,
                    top = spacing.medium2,
                    end = spacing.medium2,
                    bottom = spacing.medium3,
                )
                .testTag("cancelConfirmCancelPriceDetailBtn"),
            size = ButtonSize.Default,
            trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
        )
        // skipPartiallyExpanded makes the sheet open straight to full height. The sheet state, the
        // scope and the visibility state itself are all handed to the sheet so it can close
        // itself.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        // Price detail bottom sheet
        AnimatedVisibility(visible = isBottomSheetVisible.value) {
            // CancelPolicySheetContent returns a function that is invoked right away with the
            // enclosing AnimatedVisibility scope as its receiver.
            CancelPolicySheetContent(
                priceBreakdown, isRefundable, priceLabel, priceStyle, bookingStatus, sheetState, currencyCode,
                callPhoneNumber, coroutineScope, isBottomSheetVisible,
            )(this)
        }
    }
}

/**
 * Holds no state of its own. Close and confirm share the row equally through weight(1f), separated
 * by a medium1 gap. The same dialog serves both the first confirmation and the partial-cancel
 * alert.
 */
@Composable
internal fun ReservationCancelDialogContent(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
) {
    val spacing = TravelTheme.spacing
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography
    // The outer large1 padding insets the card from the screen edges. The shadow and rounded
    // background then apply to the inset area, and medium3 pads the text inside.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = spacing.large1)
            .shadow(TravelTheme.shadow.low)
            .background(colors.canvasLow, TravelTheme.radius.large)
            .padding(spacing.medium3)
            .testTag("cancelConfirmCancelAlert"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TravelText(
            stringResource(R.string.cancel_dialog_title),
            Modifier.wrapContentSize(),
            colors.onCanvasPrimary,
            typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center,
        )
        TravelText(
            stringResource(R.string.cancel_dialog_message),
            Modifier
                .wrapContentSize()
                .padding(top = spacing.medium1),
            colors.onCanvasPrimary,
            typography.bodySmall,
            textAlign = TextAlign.Center,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing.medium3)
                .height(spacing.large3),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TravelOutlinedButton(
                textString = stringResource(R.string.common_cta_close),
                onClick = onClose,
                modifier = Modifier
                    .weight(1f)
                    .testTag("cancelConfirmCancelAlertCloseBtn"),
                size = ButtonSize.Large,
            )
            Spacer(modifier = Modifier.width(spacing.medium1))
            TravelFilledButton(
                textString = stringResource(R.string.common_cta_confirm),
                onClick = onCancel,
                modifier = Modifier
                    .weight(1f)
                    .testTag("cancelConfirmCancelAlertCancelBtn"),
                size = ButtonSize.Large,
            )
        }
    }
}

@Composable
@Preview
internal fun TestCancellationContent(@PreviewParameter(CancellationContentPreParamClass::class) testDataClass: CancellationContentTestData) {
    TravelTheme {}
}

/**
 * Each index from NotificationContentPreParamClass renders the banner with an empty message.
 * DEFAULT_INDEX gives the no-notice padding, and any other index gives zero top padding.
 */
@Composable
@Preview
internal fun TestNotificationContent(@PreviewParameter(NotificationContentPreParamClass::class) index: Int) {
    TravelTheme {
        NotificationContent(
            showNotice = index != DEFAULT_INDEX,
            noticeMessage = "",
        )
    }
}

@Composable
@Preview
internal fun TestPaymentMethod(@PreviewParameter(PaymentMethodPreParamClass::class) testPaymentClass: PaymentMethodTestData) {
    TravelTheme {}
}

@Composable
@Preview
internal fun TestPriceContent(@PreviewParameter(PriceContentPreParamClass::class) testPriceClass: PriceContentTestData) {
    TravelTheme {}
}

/**
 * The callback is a no-op, so tapping in the preview opens the sheet through the field's own
 * state, but a choice never changes the shown reason.
 */
@Composable
@Preview
internal fun TestCancellationReason(@PreviewParameter(CancellationReasonPreParamClass::class) cancellationReason: String) {
    TravelTheme {
        CancellationReason(cancelReason = cancellationReason) {

        }
    }
}

/**
 * Renders the sheet alone. The radio matching the parameter text shows as selected, and taps
 * report to a no-op.
 */
@Composable
@Preview
internal fun TestCancellationReasonSheet(@PreviewParameter(CancellationReasonPreParamClass::class) cancellationReason: String) {
    TravelTheme {
        CancellationReasonSheetContent(cancelReason = cancellationReason) {

        }
    }
}

@Composable
@Preview
internal fun TestReservationCancelDialogContent() {
    TravelTheme {
        ReservationCancelDialogContent(
            onClose = {

            },
            onCancel = {

            }
        )
    }
}

/**
 * Top bar with a back chevron and a title. The chevron's click is disabled while isLoading is
 * true. The title's fillMaxWidth takes all remaining width, so the text starts right after the
 * icon despite the Row's Center arrangement.
 */
@Composable
internal fun TopBar(isLoading: Boolean, modifier: Modifier = Modifier, navigateUp: () -> Unit) {
    val spacing = TravelTheme.spacing
    val colors = TravelTheme.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(spacing.large3)
            .background(colors.canvasLow),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.ChevronLeft),
            Modifier
                .padding(horizontal = spacing.medium1)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isLoading.not(),
                    onClick = navigateUp,
                ),
            size = TravelTheme.iconSize.medium1,
            tint = colors.onCanvasPrimary,
        )
        TravelText(
            stringResource(R.string.cancel_confirm_title),
            Modifier.fillMaxWidth(),
            colors.onCanvasPrimary,
            TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Start),
        )
    }
}

/**
 * Under mutableStateOf's default structural equality policy, writing an equal value is not a
 * change. Repeated calls from composition with the same value therefore do not schedule another
 * recomposition.
 */
fun setFlag(target: MutableState<Boolean>, value: Boolean) {
    target.value = value
}

/**
 * Styles only the first occurrence of targetText, and everything else in fullTextStyle. Example:
 * "Cancel fee 10%" with target "10%" finds index 11 and end 14, giving "Cancel fee " in full
 * style, "10%" in target style and an empty tail. An empty target matches at 0 and yields the
 * whole text in full style.
 */
fun highlightMatch(fullText: String, targetText: String, fullTextStyle: SpanStyle, targetTextStyle: SpanStyle): AnnotatedString {
    val startIndex = fullText.indexOf(targetText)
    // indexOf returns -1 when there is no match, and that case falls through to the single-span
    // branch below.
    if (startIndex != -1) {
        val endIndex = startIndex + targetText.length
        return buildAnnotatedString {
            withStyle(style = fullTextStyle) {
                // substring(0, startIndex) is empty when the match starts at 0, so that span adds
                // no text.
                append(fullText.substring(0, startIndex))
            }

            withStyle(style = targetTextStyle) {
                append(targetText)
            }

            withStyle(style = fullTextStyle) {
                // substring(endIndex) is empty when the match ends the text, leaving a zero-length
                // trailing span.
                append(fullText.substring(endIndex))
            }
        }
    } else {
        // With no match, the text is returned as one span in fullTextStyle, so callers always get
        // an AnnotatedString holding the full text.
        return buildAnnotatedString {
            withStyle(style = fullTextStyle) {
                append(fullText)
            }
        }
    }
}

// Sample booking data
private val sampleBooking = BookingInfo(
    null,
    null,
    null,
    null,
    Money(BigDecimal(20000)),
    null,
    "RYa061h7xn_1",
    null,
    null,
    null,
    LocalDate.of(2024, 9, 10),
    "08:30",
    LocalDate.of(2024, 9, 20),
    LocalTime.parse("08:00"),
    Money(BigDecimal(10000)),
    null,
    "https://images.example/hotel/sample.jpg",
    "サンプルホテル",
    "93952",
    "QA_ＳＡＭＰＬＥ_０１_93952",
    null,
    null,
    null,
    null,
)
