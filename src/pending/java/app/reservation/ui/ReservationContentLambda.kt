/*
 * Renders the car reservation screen from a state holder, choosing content by the current state's
 * type. An error state shows a generic snackbar once, and a request state shows a full-screen
 * loading view. A loaded state with data lays out a scrollable column of summary, info, payment,
 * points, web link, reservation, driver and terms cards. The snackbar host passed as viewModel is
 * shared by the error path and the cards' click handlers, which also receive the context, scope
 * and clipboard.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import actions.ActionRunner
import app.reservation.data.CarBooking
import app.strings.R.string as Strings
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.CoroutineScope

internal class ReservationContentLambda(
    private val uiState: State<ComposeMarker<CarBooking>>,
    private val viewModel: SnackbarHostState,
    private val showInfo: Boolean,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val clipboardManager: ClipboardManager
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading uiState.value here makes this composable recompose whenever the state holder
        // changes.
        when (val state = uiState.value) {
            is ErrorState -> {
                // The message is resolved outside LaunchedEffect because stringResource is
                // composable and the effect body is not.
                val message = stringResource(Strings.common_error_unknown)
                // Keyed on Unit, the snackbar shows once each time the error branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.showSnackbar(message)
                }
            }

            is CouponRequest -> {
                // The loading view ignores the scaffold padding and fills the whole area.
                ReservationStateLoading(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(TravelTheme.colors.background)
                )
            }

            is CouponLoadedState -> {
                // A loaded state with null data renders nothing.
                state.data?.let { reservation ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding)
                            .verticalScroll(rememberScrollState())
                    ) {
                        ReservationSummary(reservation, viewModel)
                        HorizontalDivider(
                            thickness = TravelTheme.spacing.small3,
                            color = TravelTheme.colors.canvasHigh
                        )
                        // The info card and the driver card get separate handlers that differ only
                        // in caseNum, 1 and 2.
                        ReservationInfo(
                            isBookingIdVisible = showInfo,
                            viewModel = viewModel,
                            reservation = reservation,
                            onActionClick = ActionClickHandler(
                                context = context,
                                coroutineScope = coroutineScope,
                                clipboardManager = clipboardManager,
                                viewModel = viewModel,
                                caseNum = 1
                            )
                        )
                        CarPayment(reservation)
                        EarnedPointCard(reservation)
                        GotoWebPageCard(
                            onClickAction = ActionRunner(context, 20)
                        )
                        ReservationInfoCard(reservation)
                        DriverInfoCard(
                            reservation = reservation,
                            onActionClick = ActionClickHandler(
                                context = context,
                                coroutineScope = coroutineScope,
                                clipboardManager = clipboardManager,
                                viewModel = viewModel,
                                caseNum = 2
                            )
                        )
                        RentalCarTermsCard()
                    }
                }
            }
        }
    }
}
