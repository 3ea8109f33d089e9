/*
 * Builds the content lambda for a reservation detail scaffold. Inside a padded TravelSurface it
 * forwards every flag, loading state and collaborator unchanged to
 * ReservationDetailSurfaceContent. While showReceipt is raised, it also composes a receipt flow.
 * That flow mirrors the preset view model's receipt-history and receipt-issue streams into local
 * state and switches receiptMode between HISTORY and SKIP_HISTORY. A completed issue shows a
 * snackbar and then either closes the receipt or returns to history.
 */
package app.reservation.ui

import action.ReservationActionEventHandler
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import reservationdata.ReceiptHistory
import reservationdata.ReceiptHistoryInitial
import reservationdata.ReceiptHistoryLoaded
import reservationdata.ReceiptIssueCompleted
import reservationdata.ReceiptIssueIdle
import reservationdata.ReceiptIssuePending
import app.reservation.data.ReservationDetail
import route.RouteFacade
import viewmodel.ReservationDpDetailViewModel
import viewmodel.ReservationListPresetViewModel

/**
 * Returns a lambda so the caller supplies the PaddingValues. The caller owns all state holders,
 * and this code only reads them or flips them.
 */
internal fun receiptContent(
    scrollState: F.S_2,
    routeFacade: RouteFacade,
    tracker: H9.h_2,
    platformHandler: M0.B0_2,
    snackbarHostState: SnackbarHostState,
    context: Context,
    showHistoryDialog: MutableState<Boolean>,
    shouldRefresh: MutableState<Boolean>,
    showDeleteConfirmDialog: MutableState<Boolean>,
    showReceiptDownloadCompleteDialog: MutableState<Boolean>,
    showCouponFailureDialog: MutableState<Boolean>,
    showQuestionnaireEntry: MutableState<Boolean>,
    showReceipt: MutableState<Boolean>,
    showTeamHistorySheet: MutableState<Boolean>,
    showCancelConfirmDialog: MutableState<Boolean>,
    showChangeConfirmDialog: MutableState<Boolean>,
    showContactSheet: MutableState<Boolean>,
    showPaymentSheet: MutableState<Boolean>,
    showMapSheet: MutableState<Boolean>,
    reservationDetailState: State<ComposeMarker?>,
    shouldShowLoading: State<Boolean>,
    isCouponLoading: State<Boolean>,
    isQuestionnaireLoading: State<Boolean>,
    isCancelling: State<Boolean>,
    isChanging: State<Boolean>,
    isRefreshing: State<Boolean>,
    isPaymentLoading: State<Boolean>,
    bookingAccount: String,
    actionEventHandler: ReservationActionEventHandler,
    coroutineScope: CoroutineScope,
    detailViewModel: ReservationDpDetailViewModel,
    presetViewModel: ReservationListPresetViewModel,
    isTablet: Boolean,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    TravelSurface(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        ReservationDetailSurfaceContent(
            scrollState,
            routeFacade,
            tracker,
            platformHandler,
            snackbarHostState,
            context,
            showHistoryDialog,
            shouldRefresh,
            showDeleteConfirmDialog,
            showReceiptDownloadCompleteDialog,
            showCouponFailureDialog,
            showQuestionnaireEntry,
            showReceipt,
            showTeamHistorySheet,
            showCancelConfirmDialog,
            showChangeConfirmDialog,
            showContactSheet,
            showPaymentSheet,
            showMapSheet,
            reservationDetailState,
            shouldShowLoading,
            isCouponLoading,
            isQuestionnaireLoading,
            isCancelling,
            isChanging,
            isRefreshing,
            isPaymentLoading,
            bookingAccount,
            actionEventHandler,
            coroutineScope,
            detailViewModel,
            presetViewModel,
            isTablet,
        )
    }

    if (showReceipt.value) {
        // Precondition: showReceipt is raised only while the detail state is a CouponLoadedState
        // whose pdf is a ReservationDetail. Otherwise these casts throw.
        val reservationDetail = ((reservationDetailState.value as CouponLoadedState).pdf as ReservationDetail)
        // Only the group's first reservation is used. With no group or an empty list, none of the
        // receipt flow is composed.
        val reservation = reservationDetail.reservationGroup?.reservations?.firstOrNull()

        if (reservation != null) {
            // A null number falls back to an empty string for the history filter below.
            val reservationNumber = reservation.reservationNumber ?: ""
            // Local list holding only this reservation's histories. It survives recomposition but
            // starts empty each time this branch enters composition.
            val receiptHistories = remember { mutableStateOf(emptyList<ReceiptHistory>()) }
            val receiptHistoryState =
                presetViewModel.receiptHistory.collectAsStateWithLifecycle(ReceiptHistoryInitial)
            // Keyed on the collected value, so the filter reruns for each new emission. States
            // other than Loaded keep the previous list.
            LaunchedEffect(receiptHistoryState.value) {
                val state = receiptHistoryState.value
                if (state is ReceiptHistoryLoaded) {
                    receiptHistories.value = state.histories.filter { it.reservationNumber == reservationNumber }
                }
            }

            val isSkipHistory = reservation.skipReceiptHistory == true
            // The initial value applies only until the flow emits. It is Pending when history is
            // skipped, because issuing starts at once, and Idle otherwise.
            val receiptIssueState = presetViewModel.receiptIssue.collectAsStateWithLifecycle(
                if (isSkipHistory) ReceiptIssuePending else ReceiptIssueIdle,
            )
            // Resolved here because stringResource is composable and cannot be called inside the
            // LaunchedEffect below.
            val receiptIssuedMessage = stringResource(2131886751)
            val receiptMode = remember {
                mutableStateOf(if (isSkipHistory) ReceiptMode.SKIP_HISTORY else ReceiptMode.HISTORY)
            }
            // On each Completed emission, skip mode closes the receipt screen and history mode
            // returns to the history list.
            LaunchedEffect(receiptIssueState.value) {
                if (receiptIssueState.value is ReceiptIssueCompleted) {
                    snackbarHostState.showSnackbar(receiptIssuedMessage)
                    if (isSkipHistory) {
                        showReceipt.value = false
                    } else {
                        receiptMode.value = ReceiptMode.HISTORY
                    }
                }
            }

            // Without a history step the receipt is issued right away.
            LaunchedEffect(receiptMode.value) {
                // Example: with skipReceiptHistory true the mode starts as SKIP_HISTORY, so
                // issueReceipt fires once with no addressee or proviso. The effect reruns only
                // when the mode changes.
                if (receiptMode.value == ReceiptMode.SKIP_HISTORY) {
                    presetViewModel.issueReceipt(reservation.reservationId, null, null)
                }
            }

            // Arguments are positional. After the flags, the histories and the mode come four
            // lambdas. The first issues with the given addressee and proviso, the second issues
            // with neither, the third only resets the mode to HISTORY, and the trailing one hides
            // the receipt.
            ReceiptScreen(
                reservation.skipReceiptHistory == true,
                reservation.hasIssuedReceipt == true,
                receiptHistories.value.toPersistentList(),
                receiptMode.value,
                { addressee: String?, proviso: String? ->
                    presetViewModel.issueReceipt(reservation.reservationId, addressee, proviso)
                    // The mode switches back at once, before the issue completes. The snackbar
                    // comes later from the receiptIssue effect.
                    receiptMode.value = ReceiptMode.HISTORY
                },
                {
                    presetViewModel.issueReceipt(reservation.reservationId, null, null)
                    receiptMode.value = ReceiptMode.HISTORY
                },
                { receiptMode.value = ReceiptMode.HISTORY },
            ) {
                // Lowering showReceipt removes this whole branch and drops its remembered mode and
                // history list.
                showReceipt.value = false
            }
        }
    }
}
