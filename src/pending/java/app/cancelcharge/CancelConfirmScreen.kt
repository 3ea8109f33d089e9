/*
 * Builds the padded body of the cancel confirmation screen as a lambda that takes content padding.
 * On each recomposition it reads the booking, room-format, loading and title states. It renders
 * CancelConfirmContent only when both booking and room data are present, wiring its callbacks from
 * the navigation, analytics and view-model arguments passed in. Below that, an area expands or
 * collapses vertically as isExpandedState changes.
 */
package app.cancelcharge

import M0.B0_2
import X.L6_2
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.search.ui.MultiActionLambda
import app.preview.NavigationFunctionRef
import app.reservation.data.Booking3
import app.reservation.ui.ActionClickHandler
import app.rpc.args.SearchNavigation
import we.E_2
import app.reservation2.CancelFormatData
import app.reservation2.ReservationDetailViewModel

fun CancelConfirmScreen(
    enabled: Boolean,
    callback: SearchNavigation,
    cancelDataState: State<Booking3?>,
    roomState: State<CancelFormatData?>,
    isLoadingState: MutableState<Boolean>,
    titleState: State<String?>,
    context: Context,
    analytics: E_2,
    navigation: B0_2,
    resourceProvider: L6_2,
    viewModel: ReservationDetailViewModel,
    isExpandedState: MutableState<Boolean>
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(modifier = Modifier.fillMaxWidth().padding(innerPadding), contentAlignment = Alignment.TopStart) {
        // Reading .value inside the composable subscribes this scope, so a change to either state
        // recomposes the Box.
        val cancelData = cancelDataState.value
        val room = roomState.value
        // While either value is null nothing is drawn here. enabled is forwarded both as
        // isCancelFeeBeingCaptured and to the confirm-click handler.
        if (cancelData != null && room != null) CancelConfirmContent(data = cancelData, isCancelFeeBeingCaptured = enabled, roomFormatData = room, isLoadingState = isLoadingState.value, titleState = titleState.value, navigateFunction = NavigationFunctionRef(callback, 18), onActionClicked = ActionClickHandler(context, analytics, navigation, resourceProvider, 6), onCancelConfirmClicked = MultiActionLambda(viewModel, enabled, 6))
        // Runs independently of the null check above, so the expandable area animates open and
        // shut even before data arrives.
        AnimatedVisibility(visible = isExpandedState.value, enter = expandVertically(), exit = shrinkVertically(), content = EmptySpacerItem)
    }
}
