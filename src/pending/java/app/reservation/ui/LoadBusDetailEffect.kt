/*
 * Maps the bus detail UI state onto the screen's loading, refreshing and two bus info states.
 * Loading2 and unknown states return with nothing changed. Loaded fills the two info states and
 * stops loading and refreshing. ErrorState3 stops loading, shows the bus reservation error
 * snackbar, then clears both infos and refreshing.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.reservation.viewmodel.BusInfo
import app.reservation2.BusReservationDetailViewModel
import app.reservation2.ErrorState3
import app.reservation.viewmodel.Loading2
import app.reservation.viewmodel.ReservationBusDetailState

private suspend fun LoadBusDetailEffect(
    viewModel: BusReservationDetailViewModel,
    snackBarState: SnackbarHostState,
    context: Context,
    uiState: State<ReservationBusDetailState>,
    isLoading: MutableState<Boolean>,
    busInfoState: MutableState<BusInfo?>,
    routeInfoState: MutableState<BusInfo?>,
    isRefreshing: MutableState<Boolean>,
) {
    when (uiState.value) {
        is Loading2 -> return
        is ReservationBusDetailState.Loaded -> {
            isLoading.value = false
            // Example: isInbound true puts Loaded.inbound into busInfoState and Loaded.outbound
            // into routeInfoState; false swaps them.
            if (viewModel.isInbound) {
                busInfoState.value = (uiState.value as ReservationBusDetailState.Loaded).inbound
                routeInfoState.value = (uiState.value as ReservationBusDetailState.Loaded).outbound
            } else {
                busInfoState.value = (uiState.value as ReservationBusDetailState.Loaded).outbound
                routeInfoState.value = (uiState.value as ReservationBusDetailState.Loaded).inbound
            }
            isRefreshing.value = false
            // Returning here keeps the loaded values from being nulled by the reset below.
            return
        }
        is ErrorState3 -> {
            isLoading.value = false
            // showSnackbar suspends, so the reset below runs only after this snackbar is dismissed
            // or times out.
            snackBarState.showSnackbar(context.getString(jp.co.valvilio.travel.andro.bus.R.string.bus_reservation_err_title))
        }
        else -> return
    }

    // Reset other states
    busInfoState.value = null
    routeInfoState.value = null
    isRefreshing.value = false
}
