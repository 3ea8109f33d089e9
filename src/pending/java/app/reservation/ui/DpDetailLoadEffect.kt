/*
 * Maps the detail load state onto the screen's UI flags. It must run in a coroutine because the
 * error branch suspends.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.reservation.data.DpBooking
import app.reservation2.ErrorState2
import jp.co.valvilio.travel.andro.reservation.ui.viewmodel.ReservationDpDetailState

/**
 * Applies the current detail state and shows a snackbar when loading failed.
 */
suspend fun DpDetailLoadEffect(
    message: SnackbarHostState,
    context: Context,
    id: State<ReservationDpDetailState>,
    currentItem: MutableState<Boolean>,
    openMenu: MutableState<DpBooking?>,
    menuExpanded: MutableState<Boolean>,
) {
    // Loading leaves every flag as it is.
    when (id.value) {
        is ReservationDpDetailState.Loading -> {}
        is ReservationDpDetailState.Loaded -> {
            currentItem.value = true
            // The cast is needed because id.value is a property read, which Kotlin does not
            // smart-cast.
            openMenu.value = (id.value as ReservationDpDetailState.Loaded).data
            menuExpanded.value = false
        }
        is ErrorState2 -> {
            currentItem.value = false
            val errorMessage: String = context.getString(2131886753)
            // showSnackbar suspends until the snackbar is dismissed, so openMenu and menuExpanded
            // are reset only after that.
            message.showSnackbar(errorMessage)
            openMenu.value = null
            menuExpanded.value = false
        }
    }
}
