/*
 * Renders a screen body inside the given innerPadding: an error overlay that fades with errorState
 * and, whenever dialogState holds a Booking, the passenger detail block. The class carries the
 * states, services and flags that block and its callbacks need. Content reads the MutableState
 * values, so a change to any of them recomposes it.
 */
package app.reservation.ui

import M0.B0_2
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import callbacks.ViewModelCallback
import kotlinx.coroutines.CoroutineScope
import navigation.NavigatorCallback
import app.reservation.data.Booking
import app.rpc.args.SearchNavigation
import app.reservation2.BusReservationDetailViewModel

class InnerPaddingContent(
    val navigator: SearchNavigation,
    val isCancelable: SnackbarHostState,
    val isEnabled: Boolean,
    val showBanner: Boolean,
    val errorState: MutableState<Boolean>,
    val dialogState: MutableState<Booking?>,
    val navController: MutableState<Booking?>,
    val context: Context,
    val scope: CoroutineScope,
    val router: B0_2,
    val viewModel: BusReservationDetailViewModel,
    val messageState: MutableState<Boolean>
) {

    @Composable
    fun Content(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The overlay stays composed while fading out, so the exit animation still plays after
            // errorState turns false.
            AnimatedVisibility(
                visible = errorState.value,
                enter = fadeIn(),
                exit = fadeOut(),
                content = InnerPaddingOverlay.content,
            )
            // Setting dialogState to null removes the block. The same holder goes into
            // ViewModelCallback along with messageState and navController, whose current value is
            // passed as the second argument.
            if (dialogState.value != null) {
                passengerDetailBlock(
                    dialogState.value!!,
                    navController.value,
                    isCancelable,
                    isEnabled,
                    showBanner,
                    NavigatorCallback(navigator, 9),
                    SnackbarCallback(context, scope, router, isCancelable, 3),
                    ViewModelCallback(21, viewModel, dialogState, messageState, navController, false),
                )
            }
        }
    }
}
