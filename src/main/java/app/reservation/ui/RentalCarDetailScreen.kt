/*
 * Shows one rental-car booking from ReservationDetailViewModel2, collecting shareEvents as the
 * screen's state and detailState as the signed-in flag. The top bar and the body both read that
 * one state, so share only acts once it is a CouponLoadedState holding a booking. The body picks
 * its branch on each recomposition: ErrorState shows a snackbar, CouponRequest the loading view,
 * and a loaded state the scrolling column of cards. Phone taps in that column are handled by one
 * ActionClickHandler.
 */
package app.reservation.ui

import actions.ActionRunner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.reservation.data.CarBooking
import app.reservation.data.ReservationType
import app.reservation2.ReservationDetailViewModel2
import app.share.ShareContentGenerator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.common.extension.shareIntent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Rental-car reservation detail (RentalCarDetailScreenDestination), written from the destination and
 * its compiled forms: RentalCarTopBarContent (back, and share of the loaded booking) and
 * ReservationContentLambda (the body for each state: a snackbar on error, the loading view, then
 * the booking's cards).
 */
@Composable
fun RentalCarDetailScreen(
    navigator: DestinationsNavigator,
    reservationId: String,
    reservationType: ReservationType,
    viewModel: ReservationDetailViewModel2 = hiltViewModel<ReservationDetailViewModel2, ReservationDetailViewModel2.Factory>(
        creationCallback = { factory -> factory.create(reservationId, reservationType) },
    ),
) {
    // Needed by the share intent, the phone handler and the web-page card's ActionRunner.
    val context = LocalContext.current
    // The scope and the clipboard are only handed to ActionClickHandler, with the snackbar host,
    // for its phone taps.
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    // Remembered so every recomposition and every card posts to the one host the scaffold shows.
    val snackbarHostState = remember { SnackbarHostState() }
    // Kept as a State rather than delegated, so the share lambda reads the value at tap time, not
    // the one captured at composition.
    val uiState = viewModel.shareEvents.collectAsStateWithLifecycle()
    // Passed only to ReservationInfo.
    val isSignedIn by viewModel.detailState.collectAsStateWithLifecycle()

    // Only the loaded branch applies the scaffold's padding; the loading view fills the whole size
    // behind the bars.
    TravelScaffold(
        topBar = {
            RentalCarTopBar(
                { navigator.navigateUp() },
                {
                    // Only a loaded booking is shared; loading or error shares nothing.
                    ((uiState.value as? CouponLoadedState)?.pdf as CarBooking?)?.let { booking ->
                        context.shareIntent(ShareContentGenerator(context).buildBookingDetailText(booking))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        when (val state = uiState.value) {
            is ErrorState -> {
                // Resolved here because stringResource can only be called during composition.
                val message = stringResource(R.string.common_error_unknown)
                // Keyed on Unit, so the snackbar is shown once while the error state stays.
                LaunchedEffect(Unit) { snackbarHostState.showSnackbar(message) }
            }

            is CouponRequest -> ReservationStateLoading(
                modifier = Modifier
                    .fillMaxSize()
                    .background(TravelTheme.colors.background)
            )

            is CouponLoadedState -> (state.pdf as CarBooking?)?.let { reservation ->
                val callPhoneNumber = ActionClickHandler(context, coroutineScope, clipboardManager, snackbarHostState, 4)
                // Reached only when pdf is non-null; a null booking leaves the body empty. The
                // remembered scroll state keeps the position across recompositions.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                ) {
                    ReservationSummary(reservation, snackbarHostState)
                    HorizontalDivider(thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
                    // ReservationInfo and DriverInfoCard share callPhoneNumber, so both phone taps
                    // go through the same handler.
                    ReservationInfo(isSignedIn, snackbarHostState, reservation, { callPhoneNumber(it) })
                    CarPayment(reservation)
                    EarnedPointCard(reservation)
                    // A new ActionRunner is built on each tap and run at once.
                    GotoWebPageCard(onClick = { ActionRunner(context, 20).invoke() })
                    ReservationInfoCard(reservation)
                    DriverInfoCard(reservation, { callPhoneNumber(it) })
                    // The order of these calls is the cards' order from top to bottom.
                    RentalCarTermsCard()
                }
            }
        }
    }
}
